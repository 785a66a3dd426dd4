/*
 * Request body that holds only the number of a physical card.
 */
package app.meep.remote.models.paymentmethod

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkAddPhysicalCardRequest(val cardNumber: String)
