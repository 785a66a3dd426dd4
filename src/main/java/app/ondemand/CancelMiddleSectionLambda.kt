/*
 * Column-scoped middle section that renders TripDetails from the current realtime state; the info
 * click opens the disclaimer dialog.
 */
package app.ondemand

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.ColumnScope

class CancelMiddleSectionLambda(
    private val cancelState: State<OnDemandRealtimeState>,
    private val dialogState: MutableState<CancelDialogState>
) {
    @Composable
    operator fun ColumnScope.invoke() {
        val state = cancelState.value
        // Remembered without keys, so the action built with the first dialogState is kept across
        // recompositions.
        val showDisclaimerAction = remember {
            ShowDisclaimerAction(dialogState)
        }

        TripDetails(
            state = state,
            onInfoClick = showDisclaimerAction
        )
    }
}
