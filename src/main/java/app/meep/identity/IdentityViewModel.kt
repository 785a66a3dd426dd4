/*
 * Runs the payment submission for the identity screen. submitPayment first sets isLoading, then
 * looks up the AlsaPlusCard payment method through tokenRepository. On Success it starts
 * paymentSubmission on ioCoroutineScope with that method's token. On Failure it clears the flag
 * and emits ErrorPayment as a command, which the screen's bindCommands passes to its handler. A
 * Loading result only clears the flag and stops.
 */
package app.meep.identity

import androidx.lifecycle.viewModelScope
import app.meep.domain.common.state.Resource
import app.meep.domain.models.paymentmethod.ZonePaymentMethod
import app.meep.domain.models.paymentmethod.alsaPlus.OperationType
import kotlinx.coroutines.launch
import app.meep.zonecard2.PaymentRepositoryHolder
import app.meep.zonecard2.ZonePaymentMethodFinder
import app.signin.SignInState
import viewmodel.BaseViewModel

class IdentityViewModel(
    private val paymentService: PaymentRepositoryHolder,
    private val tokenRepository: ZonePaymentMethodFinder,
) : BaseViewModel<SignInState, IdentityViewModel.PaymentState>(
    initialState = SignInState(),
) {

    fun submitPayment(
        operationType: OperationType,
        documentNumber: String,
        password: String,
    ) {
        viewModelScope.launch {
            // Loading is set before the lookup; the Loading and Failure outcomes below clear it
            // before returning.
            updateState { state -> state.copy(isLoading = true) }
            val token =
                tokenRepository.findByType(
                    type = ZonePaymentMethod.Type.AlsaPlusCard,
                )
            if (token is Resource.Loading) {
                updateState { state -> state.copy(isLoading = false) }
                return@launch
            }
            if (token is Resource.Success) {
                // The submission runs on ioCoroutineScope rather than viewModelScope, so the outer
                // coroutine finishes without waiting for it.
                ioCoroutineScope.launch {
                    paymentSubmission(
                        paymentService = paymentService,
                        token = token.data.zonePaymentMethod.token,
                        operationType = operationType,
                        documentNumber = documentNumber,
                        password = password,
                    )
                }
            } else if (token is Resource.Failure) {
                updateState { state -> state.copy(isLoading = false) }
                emitCommand(PaymentState.ErrorPayment)
            }
        }
    }

    /**
     * These are the command types the view model emits; in this file only ErrorPayment is emitted.
     */
    sealed class PaymentState {
        data object Success : PaymentState()
        data object ErrorPayment : PaymentState()
        /**
         * This case carries a domain error value for the command handler to read.
         */
        data class Error(val error: app.meep.domain.common.state.Error) : PaymentState()
    }
}
