package tripdetail2

import androidx.compose.runtime.MutableState

internal class UpdateInvoiceStateAction(
    private val viewModel: PurchaseResult,
    private val stateFlow: MutableState<PaymentMethodOption>
) : () -> Unit {
    override fun invoke() {
        // Only a card-payment option passes true. Any other option type passes false.
        val cardPayment = stateFlow.value is PaymentMethodOption.CardPaymentOption
        viewModel.refresh(cardPayment, false)
    }
}
