package app.meep.torbera

import ui.formfields.TextInputState

internal class CardInputChangeLambda(
    private val cardInput: TextInputState,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        // Every keystroke goes straight into the shared input state.
        cardInput.updateValue(p1)
    }
}
