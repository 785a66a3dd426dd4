/*
 * Turns typed text into a new CodeState with withCode and passes it to the change callback.
 */
package app.forgotpassword

import app.confirmcode.CodeState

class DraftUpdateAction(
    val onDraftChanged: (CodeState) -> Unit,
    val draft: CodeState,
) : Function1<String, Unit> {
    override fun invoke(input: String) {
        // Each call starts from the draft captured at construction, not from the result of an
        // earlier call.
        onDraftChanged(draft.withCode(input))
    }
}
