/*
 * Closes any shown dialog by resetting the shared dialog state to NoDialog.
 */
package app.campaign.viewmodel

import androidx.compose.runtime.MutableState

class DismissDialogLambda(
    private val state: MutableState<DialogState>,
) : () -> Unit {
    override fun invoke() {
        state.value = DialogState.NoDialog
    }
}
