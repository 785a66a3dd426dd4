/*
 * Column-scoped footer that renders CancelTripButton from the current realtime state; a click
 * opens the confirmation dialog rather than cancelling.
 */
package app.ondemand

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.ColumnScope

class CancelFooterSectionLambda(
    private val cancelState: State<OnDemandRealtimeState>,
    private val dialogState: MutableState<CancelDialogState>
) {
    @Composable
    operator fun ColumnScope.invoke() {
        val state = cancelState.value
        // Remembered without keys, so one action instance holding the first dialogState is reused
        // on every recomposition.
        val confirmCancelAction = remember {
            ConfirmCancelAction(dialogState)
        }

        CancelTripButton(
            state = state,
            onCancelClick = confirmCancelAction
        )
    }
}
