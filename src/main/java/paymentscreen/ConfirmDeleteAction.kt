/*
 * Callback that confirms a pending delete. It starts removing the payment method held in the
 * DeletePaymentMethod state, logs that method's token, and returns the screen state to None.
 */
package paymentscreen

import app.tracking.events.PaymentEventLogger
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch
import app.meep.paymentmethod.DeletePaymentMethodAction
import app.meep.paymentmethod.PaymentMethodListViewModel

internal class ConfirmDeleteAction(
    private val viewModel: PaymentMethodListViewModel,
    private val deleteAction: PaymentMethodsUiState.DeletePaymentMethod,
    private val tokenHandler: PaymentEventLogger,
    private val uiState: MutableState<PaymentMethodsUiState>
) : () -> Unit {
    override fun invoke() {
        val paymentMethod = deleteAction.paymentMethod
        // The delete runs on the view model's IO scope without being awaited, so the logging and
        // state reset below happen before it finishes.
        viewModel.ioCoroutineScope.launch {
            DeletePaymentMethodAction(viewModel, paymentMethod).run()
        }
        tokenHandler.logPaymentFailure(paymentMethod.token.value)
        uiState.value = PaymentMethodsUiState.None
    }
}
