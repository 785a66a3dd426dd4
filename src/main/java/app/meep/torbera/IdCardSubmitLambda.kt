/*
 * Submits an entered ID card. It first clears focus without forcing it, then launches the submit
 * coroutine on the view model's IO scope, using the card text as the token along with the chosen
 * type.
 */
package app.meep.torbera

import androidx.compose.ui.focus.FocusManager
import app.meep.domain.models.paymentmethod.ZaldevexType
import kotlinx.coroutines.launch
import torbera.SubmitTorbeRaCoroutine
import torbera.TorbeRaViewModel

internal class IdCardSubmitLambda(
    private val keyboard: FocusManager,
    private val viewModel: TorbeRaViewModel,
    private val type: ZaldevexType,
) : (String) -> Unit {

    override fun invoke(idCard: String) {
        keyboard.clearFocus(false)
        viewModel.ioCoroutineScope.launch {
            // The coroutine object is built and then invoked at once with the trailing call.
            SubmitTorbeRaCoroutine(
                viewModel = viewModel,
                token = idCard,
                type = type,
            )()
        }
    }
}
