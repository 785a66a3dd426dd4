/*
 * A callback that closes the cancel dialog by putting the shared Compose state back to None, the
 * same effect as ClearStateAction.
 */
package app.ondemand

import androidx.compose.runtime.MutableState

internal class ResetStateAction(private val state: MutableState<CancelDialogState>) : () -> Unit {

    /**
     * Sets state to CancelDialogState.CancelDialogNone
     */
    override fun invoke() {
        state.value = CancelDialogState.None
    }
}
