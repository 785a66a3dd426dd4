/*
 * No-argument callback that reads the email text and the non-blank text, then passes both to
 * onResult in that order.
 */
package app.signin

import ui.formfields.EmailFieldState
import ui.formfields.NonBlankTextState

class ValuePairLambda (
    private val onResult: (String, String) -> Unit,
    private val firstStore: EmailFieldState,
    private val secondStore: NonBlankTextState
) : Function0<Unit> {
    override fun invoke() {
        // Read inside invoke, so each call uses the latest field values.
        val first = firstStore.value.value
        val second = secondStore.value.value
        return onResult(first, second)
    }
}
