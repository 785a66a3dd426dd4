/*
 * A no-argument callback that closes the cancel dialog by setting the shared Compose state back to
 * None.
 */
package app.ondemand

import androidx.compose.runtime.MutableState

internal class ClearStateAction(private val state: MutableState<CancelDialogState>) : () -> Unit {

    /**
     * Sets state to CancelDialogState.CancelDialogNone
     */
    override fun invoke() {
        state.value = CancelDialogState.None
    }
}
