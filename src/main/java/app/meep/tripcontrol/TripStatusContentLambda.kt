/*
 * Holds everything the trip status panel needs, including elapsed time state, company zone name,
 * station code, both loading flags and an InvalidateTripRef, and renders it through TripStatusInfo
 * when invoked, passing the values in constructor order.
 */
package app.meep.tripcontrol

import androidx.compose.runtime.Composable
import app.meep.domain.models.tripplan.TripStatus
import app.ui.ElapsedTimeState

internal class TripStatusContentLambda(
    private val tripStatus: TripStatus,
    private val tripPlanInfo: ElapsedTimeState,
    private val companyZoneName: String,
    private val stationCode: String,
    private val isLoadingTripStatus: Boolean,
    private val isLoadingAction: Boolean,
    private val state: InvalidateTripRef,
) {
    @Composable
    operator fun invoke() {
        TripStatusInfo(
            tripStatus,
            tripPlanInfo,
            companyZoneName,
            stationCode,
            isLoadingTripStatus,
            isLoadingAction,
            state,
        )
    }
}
