/*
 * Value-change callback writing each new string into the email field state.
 */
package app.signin

import ui.formfields.EmailFieldState

class InputSubmitLambda(
    private val inputStore: EmailFieldState
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        inputStore.value.value = value
    }
}
