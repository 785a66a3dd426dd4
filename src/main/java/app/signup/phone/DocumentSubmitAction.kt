/*
 * When invoked, reads the identity document number and the password from their form states and
 * passes them, in that order, to onSubmit.
 */
package app.signup.phone

import app.meep.domain.models.IdentityDocument
import ui.formfields.InputFieldState
import ui.formfields.NonBlankTextState

// Kotlin class: app.signup.phone.DocumentSubmitAction
internal class DocumentSubmitAction(
    private val onSubmit: (String, String) -> Unit,
    private val documentState: InputFieldState<IdentityDocument>,
    private val passwordState: NonBlankTextState
) : Function0<Unit> {
    override fun invoke() {
        // Both values are read at call time, so later edits are picked up.
        onSubmit(documentState.value.value.number, passwordState.value.value)
    }
}
