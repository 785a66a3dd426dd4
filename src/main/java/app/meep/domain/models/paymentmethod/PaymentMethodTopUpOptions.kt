/*
 * Pairs one PaymentMethod with the list of TopUpOption entries tied to it.
 */
package app.meep.domain.models.paymentmethod

data class PaymentMethodTopUpOptions(
    val paymentMethod: PaymentMethod,
    val topUpOptions: List<TopUpOption>
)
