package tripdetail2

import a0.u0_2

internal class UpdateInvoiceStateAction(
    private val viewModel: PurchaseResult,
    private val stateFlow: u0_2<PaymentMethodOption>
) : () -> Unit {
    override fun invoke() {
        // Only a card-payment option passes true. Any other option type passes false.
        val cardPayment = stateFlow.value is PaymentMethodOption.CardPaymentOption
        viewModel.refresh(cardPayment, false)
    }
}
