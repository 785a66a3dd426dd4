/*
 * Closes whichever composable dialog is held in the shared dialog state by setting that state to
 * null.
 */
package app.parking.vehicles

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class ClearDialogLambda(private val dialogState: MutableState<(@Composable () -> Unit)?>) : () -> Unit {
    public override operator fun invoke() {
        dialogState.value = null
    }
}
