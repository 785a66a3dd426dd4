/*
 * Passes each edited card text to the shared input state through updateValue.
 */
package app.meep.torbera

import ui.formfields.TextInputState

internal class CardInputChangeLambda(
    private val cardInput: TextInputState,
) : (String) -> Unit {
    override fun invoke(text: String) {
        cardInput.updateValue(text)
    }
}
