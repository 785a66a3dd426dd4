/*
 * Turns each one-off view command from the trip view model into a UI effect: a camera move, a
 * snackbar, leaving the screen, or a change to one of the shared Compose states for the map, the
 * special-areas modal, the chronometer or the realtime action. The caller owns those states; this
 * handler only writes them, and the screens that observe them redraw. Some commands also call back
 * into the view model, for example to cancel its operation-areas job or to trigger the end-trip
 * action.
 */
package app.meep.tripcontrol

import android.content.Context
import androidx.compose.runtime.MutableState
import app.meep.R
import app.meep.domain.common.state.errorCodeOrNull
import app.meep.domain.models.exception.ApiErrorConstants
import app.meep.domain.models.reserve.CompanyZoneLegReserveAction
import app.ui.ElapsedTimeState
import app.snackbar.SnackbarsHostState
import map.MapController
import navgraph.TripStatusHandler
import navgraph.UpReference
import errors.localizedMessage
import permissions.LocationPermissionChecker

class TripEffectHandler(
    private val messenger: SnackbarsHostState,
    private val context: Context,
    private val onClose: UpReference,
    private val onTripStatus: TripStatusHandler,
    private val viewModel: TripReservationViewModel,
    private val permissionChecker: LocationPermissionChecker,
    private val mapState: MutableState<MapController>,
    private val screenState: MutableState<SpecialAreasState>,
    private val sharingState: MutableState<ElapsedTimeState>,
    private val actionState: MutableState<ScooterRealtimeStatus>
) {

    suspend operator fun invoke(command: ViewCommand) {
        when (command) {
            is ViewCommand.CenterToCoordinate -> {
                // Zoom 16 frames the coordinate closely, using whichever map controller the state
                // holds at this moment.
                mapState.value.moveCamera(
                    location = command.coordinate,
                    zoom = 16f
                )
            }

            is ViewCommand.OpenTripHelmet -> {
                messenger.showSuccess(context.getString(R.string.take_photo_of_helmet_message))
            }

            is ViewCommand.ShowError -> {
                // Failing to end a trip outside the zone shows the special-areas error state
                // instead of a snackbar. Any other error, including one without a code, shows its
                // localized message.
                if(command.error.errorCodeOrNull() == ApiErrorConstants.UNABLE_END_TRIP_OUT_OF_ZONE) {
                    screenState.value = SpecialAreasState.Error
                } else {
                    messenger.showError(
                        message = command.error.localizedMessage(context)
                    )
                }
            }

            is ViewCommand.ShowSpecialZoneMessage -> {
                when (command.specialZone) {
                    MessageType.SHARING_BLOCKED -> {}
                    MessageType.SLOW_MOVE_ZONE -> {
                        messenger.showInfo(
                            message = context.getString(R.string.slow_move_zone_message)
                        )
                    }

                    MessageType.NO_MOVE_ZONE -> {
                        messenger.showError(
                            message = context.getString(R.string.no_move_zone_message)
                        )
                    }
                }
            }

            is ViewCommand.TripCancel -> onClose()

            is ViewCommand.ShowSpecialAreasModal -> {
                screenState.value =
                    SpecialAreasState.OperationAreas(
                        specialAreasInfo = command.specialAreasInfo,
                        companyZone = command.companyZone
                    )
            }

            is ViewCommand.TripFinished -> onTripStatus(command.tripStatus)

            is ViewCommand.StopChronometer -> {
                // Stops the chronometer by changing the current elapsed-time state in place rather
                // than replacing it.
                sharingState.value.running = false
            }

            is ViewCommand.TakeParkingPhoto -> {
                viewModel.run {
                    // The operation-areas job is cancelled before the status switches to the photo
                    // or processing screen.
                    operationAreasJob?.cancel()

                    actionState.value = ScooterRealtimeStatus.TakePhoto(
                        companyZoneLegReserveToken = command.companyZoneLegReserveToken
                    )
                }
            }

            is ViewCommand.ShowProcessingScreen -> {
                viewModel.run {
                    operationAreasJob?.cancel()
                    actionState.value = ScooterRealtimeStatus.Processing(command.isLoading)
                }
            }

            is ViewCommand.HideProcessingScreen -> {
                actionState.value = ScooterRealtimeStatus.Idle
            }

            is ViewCommand.RequestLocation -> {
                // The checks run in order. If device location is off, the status becomes
                // LocationDisabled. If permission is already granted, the trip ends right away.
                // Otherwise permission is requested and the trip is not ended.
                if (!viewModel.locationState.locationService.isLocationEnabled()) {
                    actionState.value = ScooterRealtimeStatus.LocationDisabled
                } else if (permissionChecker.hasLocationPermission()) {
                    viewModel.onReserveAction(CompanyZoneLegReserveAction.EndTrip)
                } else {
                    permissionChecker.requestLocationPermission()
                }
            }

            is ViewCommand.ShowManualCodeScreen -> {
                // Carries no action, unlike the lock-code path in ReserveActionHandler, which
                // passes the tapped action along.
                actionState.value = ScooterRealtimeStatus.EnterManualCode(
                    code = command.code,
                    action = null
                )
            }
        }
    }
}
