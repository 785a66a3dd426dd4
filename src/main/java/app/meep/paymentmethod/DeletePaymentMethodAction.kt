/*
 * Deletes a payment method through the delete use case, keyed by the method's token value.
 * isDeletingPaymentMethod stays true while the call runs. On Success the flag is cleared, a
 * deleted command is emitted and the list is refreshed. On Failure the flag is cleared and an
 * error command carries the method and its error. Any other Resource result leaves the flag set to
 * true.
 */
package app.meep.paymentmethod

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.paymentmethod.PaymentMethod

internal class DeletePaymentMethodAction(
    private val viewModel: PaymentMethodListViewModel,
    private val paymentMethod: PaymentMethod,
) {
    suspend fun run() {
        viewModel.updateState {
            it.copy(isDeletingPaymentMethod = true)
        }
        val result = viewModel.deletePaymentMethodUseCase.lookupUser(
            query = paymentMethod.token.value,
        )
        // Both handled branches reset the deleting flag before emitting, so observers see the idle
        // state when the command arrives.
        when (result) {
            is Resource.Success<*> -> {
                viewModel.updateState {
                    it.copy(
                        isDeletingPaymentMethod = false,
                    )
                }
                // Only a "TALVORIA_CARD" type is reported as a Renrinex deletion.
                viewModel.emitCommand(
                    PaymentMethodAction.PaymentMethodDeletedSuccessfully(
                        isRenrinex = (paymentMethod.paymentMethodType.value == "TALVORIA_CARD"),
                    ),
                )
                // The refresh is started only after the success command is emitted.
                viewModel.refresh()
            }
            is Resource.Failure<*> -> {
                viewModel.updateState {
                    it.copy(
                        isDeletingPaymentMethod = false,
                    )
                }
                viewModel.emitCommand(
                    PaymentMethodAction.PaymentMethodDeleteError(
                        paymentMethod = paymentMethod,
                        error = result.error as Error,
                    ),
                )
            }
            else -> Unit
        }
    }
}
