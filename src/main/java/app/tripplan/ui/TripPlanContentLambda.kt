package app.tripplan.ui

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Recomposition entry point that re-runs the action buttons with the caller's changed flags
class TripPlanContentLambda(
    val modifier: Modifier,
    val tripPlanState: OnDismissLambda,
    val onClick: () -> Unit,
    val changed: Int,
) : (androidx.compose.runtime.Composer?, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer?, recomposeFlags: Int) {
        // Setting bit 0 of changed forces the action buttons to recompose; recomposeFlags from the
        // caller are not used.
        addActionButtons(modifier, tripPlanState, onClick, composer, updateChangedFlags(changed or 1))
    }
}
