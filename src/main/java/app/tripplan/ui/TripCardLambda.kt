/*
 * Holds every argument of one showTripDetails call, including the dismiss and summary actions, so
 * Compose can call it again with the same values. Each invoke passes these captured values
 * together with the Composer it is given.
 */
package app.tripplan.ui

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.location.state.TravelEstimator
import app.meep.domain.models.Fare
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.tripplan.Status
import java.time.OffsetDateTime

// Recomposition entry point that re-runs the trip details with the caller's changed flags
class TripCardLambda(
    val modifier: Modifier,
    val stepHandler: TravelEstimator,
    val tripStatus: Status,
    val originName: String,
    val origin: Coordinate,
    val pickupTime: OffsetDateTime,
    val destinationName: String,
    val destination: Coordinate,
    val dropoffTime: OffsetDateTime,
    val fare: Fare,
    val isActive: Boolean,
    val dismissAction: OnDismissLambda,
    val summaryAction: TripSummaryLambda,
    val changed: Int,
    val changed1: Int,
) : (androidx.compose.runtime.Composer?, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer?, recomposeFlags: Int) {
        // Only the first flags word gets its lowest bit set before updateChangedFlags, for example
        // 6 becomes 7. The second word goes through updateChangedFlags unchanged.
        showTripDetails(
            modifier,
            stepHandler,
            tripStatus,
            originName,
            origin,
            pickupTime,
            destinationName,
            destination,
            dropoffTime,
            fare,
            isActive,
            dismissAction,
            summaryAction,
            composer,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changed1)
        )
    }
}
