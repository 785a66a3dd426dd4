/*
 * Builds the domain result. A null list becomes empty, and entries whose toPaymentMethod returns
 * null are dropped, so three entries with one such null give two payment methods.
 */
package app.meep.data.sourcesImpl.remote.models.paymentmethod

import app.meep.domain.models.paymentmethod.ZonePaymentMethodWithPaymentMethods

internal fun NetworkZonePaymentMethodsResponse.toZonePaymentMethodWithPaymentMethods(
    parseZoneCardProducts: Boolean
) =
  ZonePaymentMethodWithPaymentMethods(
      zonePaymentMethod = zonePaymentMethod.toZonePaymentMethod(),
      paymentMethods = userPaymentMethods?.mapNotNull { it.toPaymentMethod(parseZoneCardProducts) } ?: emptyList()
)
