/*
 * Runs a payment operation through the payment data source, marking the view model state as
 * loading while it waits and reporting the outcome as a PaymentState command.
 */
package app.meep.identity

import app.meep.identity.IdentityViewModel.PaymentState
import app.meep.domain.common.state.Resource
import app.meep.domain.models.paymentmethod.alsaPlus.OperationType

internal suspend fun IdentityViewModel.registerOperation(
    documentNumber: String,
    operationType: OperationType,
    password: String,
    documentType: String
) {
    // isLoading is cleared on success, failure and loading; the first two then emit a command.
    updateState { state -> state.copy(isLoading = true) }
    // Arguments are passed by position in the data source's order, password first and document
    // number last, unlike this function's own parameter order.
    when (val result =
        paymentService.paymentMethodDataSource.startPaymentOperation(
            password,
            operationType,
            documentType,
            documentNumber
        )) {
        is Resource.Success -> {
            updateState { state -> state.copy(isLoading = false) }
            emitCommand(PaymentState.Success)
        }

        is Resource.Failure -> {
            updateState { state -> state.copy(isLoading = false) }
            emitCommand(PaymentState.Error(result.error))
        }

        is Resource.Loading -> {
            updateState { state -> state.copy(isLoading = false) }
        }
    }
}
