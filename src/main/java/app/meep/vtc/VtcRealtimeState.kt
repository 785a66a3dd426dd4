/*
 * Screen state: the latest trip status, if any, and the cancellation loading flag.
 */
package app.meep.vtc

import androidx.compose.runtime.Immutable
import app.meep.domain.models.tripplan.TripStatus

@Immutable
data class VtcRealtimeState(
    val tripStatus: TripStatus? = null,
    val loadingCancellation: Boolean = false
)
