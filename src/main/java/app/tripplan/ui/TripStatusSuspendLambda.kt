/*
 * Suspend block that, when launched, reads the captured TripStatus's status and passes it to the
 * TripSummaryListener.
 */
package app.tripplan.ui

import app.meep.domain.models.tripplan.TripStatus
import app.tracking.events.TripSummaryListener
import kotlinx.coroutines.CoroutineScope

class TripStatusSuspendLambda(
    val handler: TripSummaryListener,
    val tripStatus: TripStatus,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope,
    ) {
        // The status is read when the block runs, not when it is built.
        val status = tripStatus.status
        handler.onTripStatusChanged(status)
    }
}
