package app.tripplan.ui

import androidx.compose.runtime.updateChangedFlags
import app.meep.domain.models.tripplan.TripStatus
import navgraph.TripToMainRef
import navgraph.ValorationResultHandler

// Recomposition entry point that re-runs the trip status screen with the caller's changed flags
class TripActionsLambda(
    val tripStatus: TripStatus,
    val onCancel: TripToMainRef,
    val onConfirm: ValorationResultHandler,
    val changed: Int,
) : (androidx.compose.runtime.Composer?, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer?, recomposeFlags: Int) {
        // Bit 0 of changed is set so the trip status screen recomposes; recomposeFlags from the
        // caller goes unused.
        showTripStatus(tripStatus, onCancel, onConfirm, composer, updateChangedFlags(changed or 1))
    }
}
