/*
 * Turns a trip-status result into static snackbar effects and a state update; non-success results
 * are ignored. Outside non-sharing and scooter-sharing modes, an accepted trip shows a
 * courtesy-time snackbar until its limit date, and an in-progress or paused trip shows pickup
 * travel time; everything else hides it. The status is stored after the effects.
 */
package app.meep.map

import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import app.meep.domain.models.companyZone.TransportMode
import app.meep.domain.models.reserve.CompanyZoneLegReserveToken
import app.meep.domain.models.tripplan.Status
import app.meep.domain.models.tripplan.TripStatus
import app.meep.map.RealtimeScreenEffect.HideStaticSnackbarEffect
import app.meep.map.RealtimeScreenEffect.ShowCourtesyTimeStaticSnackbarEffect
import app.meep.map.RealtimeScreenEffect.ShowTravelTimeStaticSnackbarEffect
import java.time.OffsetDateTime

internal class TripStatusHandler(
    private val resource: Resource<Error, TripStatus>,
    private val viewModel: RealtimeScreenViewModel,
) {
    fun handle() {
        val state = resource as? Resource.Success ?: return
        state.data.reserve?.let { viewModel.onReserveChanged(it) }

        // A missing company zone or transport mode makes both tests false, so the status is still
        // examined.
        if (state.data.companyZone
                ?.transportMode
                ?.isSharing == false ||
            state.data.companyZone?.transportMode == TransportMode.ElectricScooterSharing
        ) {
            viewModel.emitCommand(HideStaticSnackbarEffect)
        } else {
            when (state.data.status) {
                Status.Accepted -> {
                    // This needs both a reserve and a token in reserveFlow; a limit already past
                    // counts as none, so one a minute ago hides the snackbar.
                    val limitDate =
                        state.data.reserve?.let { reserve ->
                            viewModel.reserveFlow.value?.value?.let { token ->
                                reserve
                                    .activationActionLimitDate(token = CompanyZoneLegReserveToken(token))
                                    ?.takeIf { it.isBefore(OffsetDateTime.now()).not() }
                            }
                        }
                    if (limitDate != null) {
                        viewModel.emitCommand(ShowCourtesyTimeStaticSnackbarEffect(limitDate))
                    } else {
                        viewModel.emitCommand(HideStaticSnackbarEffect)
                    }
                }
                Status.InProgress, Status.Pause -> {
                    state.data.pickupTime?.let { pickupTime ->
                        viewModel.emitCommand(ShowTravelTimeStaticSnackbarEffect(pickupTime))
                    } ?: viewModel.emitCommand(HideStaticSnackbarEffect)
                }
                else -> viewModel.emitCommand(HideStaticSnackbarEffect)
            }
        }

        viewModel.updateState(TripStatusReducer(state.data))
    }
}
