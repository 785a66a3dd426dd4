package app.campaign.viewmodel

import androidx.compose.runtime.MutableState

/**
 * Lambda that resets the screen state to NoDialog.
 */
class ResetSelectionAction(
    private val screenState: MutableState<DialogState>
) : () -> Unit {
    /**
     * This does not notify the view model; only the local dialog state changes.
     */
    override fun invoke() {
        screenState.value = DialogState.NoDialog
    }
}
