/*
 * Pairs a required zone payment method with an optional list of user payment methods.
 */
package app.meep.remote.models.paymentmethod

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkZonePaymentMethodsResponse(val zonePaymentMethod: NetworkZonePaymentMethod,
                                             val userPaymentMethods: List<NetworkPaymentMethod>?)
