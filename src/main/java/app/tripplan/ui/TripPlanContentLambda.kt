package app.tripplan.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Composable entry point that re-runs the action buttons; the caller's changed flags are held but not passed on
class TripPlanContentLambda(
    val modifier: Modifier,
    val tripPlanState: OnDismissLambda,
    val onClick: () -> Unit,
    val changed: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // tripPlanState is the done action and onClick the rating action.
        addActionButtons(modifier, tripPlanState, onClick)
    }
}
