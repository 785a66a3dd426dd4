/*
 * Carries a zone payment method's type, update type, token and optional newCardCzid for JSON.
 */
package app.meep.remote.models.paymentmethod

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkZonePaymentMethod(val type: String, val paymentMethodUpdateType: String, val token: String,
                                    val newCardCzid: String?)
