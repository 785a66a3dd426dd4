/*
 * A text-change callback that stores the result of withCode(text) as the new state value, so
 * composables reading that state can recompose.
 */
package app.payment.ui

import androidx.compose.runtime.MutableState
import app.confirmcode.CodeState

class TokenTextUpdater(
    private val tokenOptionState: MutableState<CodeState>
) : (String) -> Unit {
    override fun invoke(text: String) {
        tokenOptionState.value = tokenOptionState.value.withCode(text)
    }
}
