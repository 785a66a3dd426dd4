/*
 * Submits a card number for a details lookup and turns the repository result into form state and
 * one-shot commands. Loading is set first. On success it notifies the navigator, clears loading
 * and emits TypeReady. On failure it notifies the navigator, keeps a TorbeRaError cause in the
 * form and emits any other error as Failure.
 */
package torbera

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.paymentmethod.torbeRa.TorbeRaError

internal suspend fun submitCardCoroutine(
    viewModel: ZaldevexFlexViewModel,
    cardNumber: String
) {
    viewModel.updateState { it.copy(isLoading = true) }
    // A Loading result is ignored, so isLoading stays true after this call returns.
    when (val resource = viewModel.paymentRepository.repository.getPaymentMethodDetails(cardNumber, viewModel.zonePaymentMethodToken)) {
        is Resource.Loading -> Unit

        is Resource.Success -> {
            val value = resource.data.also {
                viewModel.navigator.onCardAdded()
            }
            viewModel.updateState { it.copy(isLoading = false) }
            viewModel._command.emit(TorbeRaCommand.TypeReady(value, cardNumber))
        }

        is Resource.Failure -> {
            val error = resource.error
            viewModel.navigator.onCardAddFailed()
            val cause = (error as? Error.Domain)?.cause
            viewModel.updateState {
                it.copy(
                    isLoading = false,
                    error = cause as? TorbeRaError
                )
            }
            // Card-specific errors are shown in the form; anything else is sent as a command.
            if (cause !is TorbeRaError) {
                viewModel._command.emit(TorbeRaCommand.Failure(error))
            }
        }
    }
}
