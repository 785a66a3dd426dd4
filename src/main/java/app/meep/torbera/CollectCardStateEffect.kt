/*
 * Turns errors in the view model's form state into error messages on the card input. run collects
 * the state through a two-stage chain: the filter drops states without an error and hands any
 * error downstream, and the handler maps it to text with the Android context and adds it to the
 * card input as an external error.
 */
package app.meep.torbera

import android.content.Context
import ui.formfields.TextInputState
import app.meep.domain.models.paymentmethod.torbeRa.TorbeRaError
import app.zaldevex.toErrorMessage
import kotlinx.coroutines.flow.FlowCollector
import torbera.AddTorbeRaFormState
import torbera.TorbeRaViewModel

internal class CollectCardStateEffect(
    private val viewModel: TorbeRaViewModel,
    private val cardInput: TextInputState,
    private val context: Context,
) {

    /**
     * Suspends while the state is being collected, so call it from a coroutine tied to the screen.
     */
    suspend fun run() {
        viewModel.state.collect(
            CardErrorFilter(
                CardErrorHandler(cardInput, context),
            ),
        )
    }

    private class CardErrorFilter(
        private val downstream: FlowCollector<TorbeRaError>,
    ) : FlowCollector<AddTorbeRaFormState> {
        override suspend fun emit(value: AddTorbeRaFormState) {
            value.error?.let { error ->
                downstream.emit(error)
            }
        }
    }

    private class CardErrorHandler(
        private val cardInput: TextInputState,
        private val context: Context,
    ) : FlowCollector<TorbeRaError> {
        override suspend fun emit(value: TorbeRaError) {
            val message = value.toErrorMessage(context)
            cardInput.addExternalError(message)
        }
    }
}
