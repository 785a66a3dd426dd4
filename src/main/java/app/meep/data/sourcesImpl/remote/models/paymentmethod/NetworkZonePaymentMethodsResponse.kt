/*
 * Pairs a required zonePaymentMethod with a nullable list of user payment methods.
 */
package app.meep.data.sourcesImpl.remote.models.paymentmethod

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkZonePaymentMethodsResponse(
    val zonePaymentMethod: NetworkZonePaymentMethod,
    val userPaymentMethods: List<NetworkPaymentMethod>?,
)
