/*
 * One-shot events for the trip cancel screen, each handled by one branch of CancelEffectCollector.
 * Each event carries only what its branch needs: coordinates for the camera, a limit time for
 * refund notes, an Error for the failure dialog or a TripStatus for the finished callback.
 */
package app.ondemand

import app.meep.domain.common.state.Error
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.tripplan.TripStatus
import java.time.OffsetDateTime

sealed class TripCancelEffect {
    data class CenterToCoordinate(val coordinate: Coordinate) : TripCancelEffect()
    data class CenterToCoordinates(val coordinates: List<Coordinate>) : TripCancelEffect()

    data class ShowNearRefundableLimitDateTime(val refundableLimitDateTime: OffsetDateTime) : TripCancelEffect()
    data class ShowFarRefundableLimitDateTime(val refundableLimitDateTime: OffsetDateTime) : TripCancelEffect()
    data object CancellationSucceeded : TripCancelEffect()
    data class CancellationFailed(val error: Error) : TripCancelEffect()

    data class TripFinished(val tripStatus: TripStatus) : TripCancelEffect()
    data object ShowProcessingScreen : TripCancelEffect()
    data object HideProcessingScreen : TripCancelEffect()
}
