/*
 * Submits the card field's current text without checking validity, unlike the keyboard Done
 * action.
 */
package app.meep.torbera

import ui.formfields.TextInputState

internal class SubmitOnDoneLambda(
    private val onSubmit: IdCardSubmitLambda,
    private val cardInput: TextInputState,
) : () -> Unit {
    override fun invoke() {
        onSubmit(cardInput.value.value)
    }
}
