/*
 * Handles the keyboard Done action by submitting the card field's current text only when the input
 * reports it valid; otherwise nothing happens.
 */
package app.meep.torbera

import androidx.compose.foundation.text.KeyboardActionScope
import ui.formfields.TextInputState

internal class KeyboardDoneLambda(
    private val onSubmit: IdCardSubmitLambda,
    private val cardInput: TextInputState,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        if (cardInput.isValid()) {
            onSubmit(cardInput.value.value)
        }
    }
}
