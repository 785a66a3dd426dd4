/*
 * Submits a payment method using the view model's card number, token and zone token. The form is
 * first marked as loading. On failure, a TorbeRaError is stored in the form and any other error is
 * emitted as a Failure command. On success, the result is reported to the store and Finish is
 * emitted.
 */
package torbera

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.paymentmethod.ZaldevexType
import app.meep.domain.models.paymentmethod.torbeRa.TorbeRaError

class SubmitTorbeRaCoroutine(
    private val viewModel: TorbeRaViewModel,
    private val type: ZaldevexType,
    private val token: String
) {

    suspend operator fun invoke() {
        viewModel.updateState {
            // Sets loading but keeps any error from the previous attempt until the response
            // arrives.
            AddTorbeRaFormState(isLoading = true, error = it.error)
        }
        when (val response =
            viewModel.paymentRepository.repository.addPaymentMethod(viewModel.cardNumber, token, viewModel.zonePaymentMethodToken)) {
            is Resource.Failure -> {
                val error = response.error
                // Only a domain error whose cause is TorbeRaError lands in the form; anything
                // else leaves the error null.
                viewModel.updateState {
                    AddTorbeRaFormState(
                        isLoading = false,
                        error = (error as? Error.Domain)?.cause as? TorbeRaError
                    )
                }
                // Runs after the form state update. Types other than Card and Flex report nothing
                // to the store.
                when (type) {
                    ZaldevexType.Card -> viewModel.navigator.onCardAddFailed()
                    ZaldevexType.Flex -> viewModel.navigator.onFlexAddFailed()
                    else -> Unit
                }
                // Card errors are shown in the form state; any other error is sent as a command
                if (error !is Error.Domain || error.cause !is TorbeRaError) {
                    viewModel.emitCommand(TorbeRaEvent.Failure(error))
                }
            }
            is Resource.Success<*> -> {
                when (type) {
                    ZaldevexType.Card -> viewModel.navigator.onCardAdded()
                    ZaldevexType.Flex -> viewModel.navigator.onFlexAdded()
                    else -> Unit
                }
                // Finish is emitted for every type, including those with no store callback above.
                viewModel.emitCommand(TorbeRaEvent.Finish(type))
            }
            else -> Unit
        }

    }
}
