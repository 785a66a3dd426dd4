/*
 * Maps the network model to the domain ZonePaymentMethod and wraps the token; valueOf throws
 * unless type exactly names a Type constant.
 */
package app.meep.data.sourcesImpl.remote.models.paymentmethod

import app.meep.domain.models.paymentmethod.ZonePaymentMethod
import app.meep.domain.models.paymentmethod.ZonePaymentMethodToken

internal fun NetworkZonePaymentMethod.toZonePaymentMethod() = ZonePaymentMethod(
    type = ZonePaymentMethod.Type.valueOf(type),
    paymentMethodUpdateType =  paymentMethodUpdateType,
    token = ZonePaymentMethodToken(token),
    newCardCompanyZoneId = newCardCzid
)
