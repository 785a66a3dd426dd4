/*
 * Converts the response to its domain form, forwarding parseZoneCardProducts to each user payment
 * method's conversion.
 */
@file:JvmName("NetworkZonePaymentMethodsResponseKt")

package app.meep.remote.models.paymentmethod

import app.meep.domain.models.paymentmethod.ZonePaymentMethodWithPaymentMethods

fun NetworkZonePaymentMethodsResponse.toDomain(parseZoneCardProducts: Boolean): ZonePaymentMethodWithPaymentMethods {
    return ZonePaymentMethodWithPaymentMethods(
        zonePaymentMethod = zonePaymentMethod.toDomain(),
        userPaymentMethods = userPaymentMethods?.mapNotNull {
            it.toDomain(parseZoneCardProducts)
        } ?: emptyList()
    )
}
