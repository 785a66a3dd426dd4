/*
 * Draws the trip sheet header from the realtime trip state. While the status loads it shows a
 * loading placeholder; otherwise it shows the trip status info with the elapsed-time chronometer
 * and the title and subtitle passed as fee and time.
 */
package app.meep.tripcontrol

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import app.meep.domain.models.reserve.CompanyZoneLegReserveAction
import app.theme.LocalAppSpacing
import app.ui.ElapsedTimeState
import app.ui.animation.LoadingSurface

class TripSheetHeader(
    private val tripStatusState: State<ScooterRealtimeState>,
    private val title: String,
    private val subtitle: String,
    private val viewModel: TripReservationViewModel,
    private val sharingState: MutableState<ElapsedTimeState>
) {

    @Composable
    operator fun ColumnScope.invoke() {
        // Loading takes priority even if older status data exists; when loading has finished but
        // no status is present, nothing is drawn.
        if (tripStatusState.value.isLoadingTripStatus) {
            LoadingSurface(
                modifier = Modifier
                    .padding(
                        horizontal = LocalAppSpacing.current.s,
                    ),
                height = 40f,
            )
        } else {
            tripStatusState.value.tripStatusWithActions?.let {
                // The exceptional-parking alert is allowed only when the special-areas info
                // reports mandatory parking spots, and defaults to false when that info is absent.
                // Passivation is allowed only while the actions contain no EndTrip, so a missing
                // action list allows it.
                TripStatusInfo(
                    tripStatus = it.tripStatus,
                    chronTime = sharingState.value,
                    fee = title,
                    time = subtitle,
                    isAllowedToAlertExceptionalParking = tripStatusState.value.specialAreasInfo?.hasMandatoryParkingSpots
                        ?: false,
                    isAllowedToPassivate = (tripStatusState.value.tripStatusWithActions?.actions
                        ?: emptyList()).none { action -> action == CompanyZoneLegReserveAction.EndTrip },
                    onRetryActions = viewModel::invalidateTripStatus
                )

            }
        }
    }

}
