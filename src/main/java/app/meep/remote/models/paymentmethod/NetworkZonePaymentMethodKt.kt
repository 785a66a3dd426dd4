/*
 * Maps the network zone payment method to its domain model, resolving type through the Type
 * companion's valueOf and wrapping the token in ZonePaymentMethodToken, while the other fields
 * pass through unchanged.
 */
@file:JvmName("NetworkZonePaymentMethodKt")

package app.meep.remote.models.paymentmethod

import app.meep.domain.models.paymentmethod.ZonePaymentMethod
import app.meep.domain.models.paymentmethod.ZonePaymentMethodToken

fun NetworkZonePaymentMethod.toDomain(): ZonePaymentMethod {
    return ZonePaymentMethod(
        type = ZonePaymentMethod.Type.Companion.valueOf(type),
        paymentMethodUpdateType = paymentMethodUpdateType,
        token = ZonePaymentMethodToken(token),
        newCardCzid = newCardCzid,
    )
}
