/*
 * Adds the card submit action to CardRegistrationViewModel. submitCard sets the state to Loading,
 * then collects the flow that cardUseCase returns for the payment method type through
 * CvvResultCollector. The collector ignores Loading emissions, since the state already shows
 * loading. On Success or Failure it resets the state to Idle and then emits the matching CvvState
 * command.
 */
package app.payment.ui

import androidx.lifecycle.viewModelScope
import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

fun CardRegistrationViewModel.submitCard(paymentMethodType : String) = viewModelScope.launch {
    _state.value = CardRegistrationViewModel.PaymentState.Loading
    cardUseCase(paymentMethodType).collect(CvvResultCollector(this@submitCard))
}

private class CvvResultCollector(
    private val viewModel: CardRegistrationViewModel,
) :
    FlowCollector<Resource<Error, Unit>> {
    override suspend fun emit(value: Resource<Error, Unit>) {
        when (value) {
            is Resource.Loading -> Unit

            is Resource.Success -> {
                viewModel._state.value =
                    CardRegistrationViewModel.PaymentState.Idle
                viewModel.emitCommand(CardRegistrationViewModel.CvvState.CVVSuccess)
            }

            is Resource.Failure -> {
                viewModel._state.value =
                    CardRegistrationViewModel.PaymentState.Idle
                viewModel.emitCommand(CardRegistrationViewModel.CvvState.CVVError(value.error))
            }
        }
    }
}
