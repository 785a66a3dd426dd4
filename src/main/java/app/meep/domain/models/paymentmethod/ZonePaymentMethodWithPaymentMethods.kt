/*
 * Pairs one zone payment method with its payment methods. The list may be empty.
 */
package app.meep.domain.models.paymentmethod

data class ZonePaymentMethodWithPaymentMethods(
    val zonePaymentMethod: ZonePaymentMethod,
    val paymentMethods: List<PaymentMethod>
)
