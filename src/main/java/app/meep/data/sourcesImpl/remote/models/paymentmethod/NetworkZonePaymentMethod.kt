/*
 * Carries required type, paymentMethodUpdateType and token strings plus a nullable newCardCzid.
 */
package app.meep.data.sourcesImpl.remote.models.paymentmethod

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkZonePaymentMethod(
    val type: String,
    val paymentMethodUpdateType: String,
    val token: String,
    val newCardCzid: String?,
)
