/*
 * Maps each realtime status to one overlay composable and wires its callbacks to the shared states
 * and the reservation view model. Callbacks move the flow on by writing a new status into
 * scooterRealtimeState, which comes back in as currentState. For example, ending a trip from the
 * park screen moves to EnterStationCode with the same bike code. Backend work goes through
 * reserveViewModel.doAction, and loading flags are read from realtimeScreenState.
 */
package app.meep.tripcontrol

import processing.ProcessingIndicator
import bikescreens.LockScreen
import bikescreens.ParkBikeScreen
import bikescreens.StationListScreen
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import app.meep.domain.models.reserve.CompanyZoneLegReserveAction
import app.parking.photo.ParkingPhotoDialog
import app.ui.ElapsedTimeState
import app.ui.zonelist.StationSearchLambda
import flight.search.location.TopBar
import locationprompts.TopBarWithHelp
import app.snackbar.SnackbarsHostState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.animation.AnimatedContentScope

/**
 * Renders the overlay for the current realtime status. Most screens close by setting the shared
 * status back to Idle, which renders nothing.
 */
@Composable
fun AnimatedContentScope.ReserveScreenContent(
    currentState: ScooterRealtimeStatus,
    scooterRealtimeScreensScope: CoroutineScope,
    snackbarHostState: SnackbarsHostState,
    navigateBack: () -> Unit,
    tsmCode: String,
    reserveViewModel: TripReservationViewModel,
    elapsedTimeState: MutableState<ElapsedTimeState>,
    realtimeScreenState: MutableState<ScooterRealtimeState>,
    scooterRealtimeState: MutableState<ScooterRealtimeStatus>,
    requestDataOnResume: MutableState<Boolean>,
) {
    // The when must cover every status; Idle deliberately draws nothing.
    when (currentState) {
        is ScooterRealtimeStatus.Idle -> {}

        is ScooterRealtimeStatus.TakePhoto ->
            ParkingPhotoDialog(
                parkingPhotoId = currentState.companyZoneLegReserveToken,
                scooterRealtimeScreensScope = scooterRealtimeScreensScope,
                snackbarHostMessageManager = snackbarHostState,
                retryLambda =
                    RetryLambda(
                        viewModel = reserveViewModel,
                        scooterRealtimeState = scooterRealtimeState
                    ),
                navigateBack = navigateBack,
            ) {
                // When the photo dialog finishes, this sets running on the current elapsed-time
                // value without assigning a new value. It then flags a data reload for the next
                // resume and returns to Idle, so the dialog is no longer drawn.
                elapsedTimeState.value.running = false
                requestDataOnResume.value = true
                scooterRealtimeState.value = ScooterRealtimeStatus.Idle
            }

        is ScooterRealtimeStatus.Processing -> {
            // The loading flag comes from the Processing status itself, not from
            // realtimeScreenState, and tsmCode is shown as the message.
            ProcessingIndicator(
                isLoading = currentState.isLoading,
                message = tsmCode,
                onBack = navigateBack,
            )
        }

        is ScooterRealtimeStatus.LocationDisabled -> {
            // Dismissing the location-disabled bar only returns to Idle; no action is sent.
            TopBar { scooterRealtimeState.value = ScooterRealtimeStatus.Idle }
        }

        is ScooterRealtimeStatus.LocationPermissionDenied -> {
            // This is reached when PermissionsResultHandler reports a fine-location denial, and
            // dismissing it only resets the status.
            TopBarWithHelp { scooterRealtimeState.value = ScooterRealtimeStatus.Idle }
        }

        is ScooterRealtimeStatus.EnterManualCode -> {
            // The chosen action goes unchanged to doAction, while closing only resets the status
            // to Idle.
            LockScreen(
                scooterCode = currentState.code,
                action = currentState.action,
                isLoadingAction = realtimeScreenState.value.isLoadingAction,
                onClose = {
                    scooterRealtimeState.value = ScooterRealtimeStatus.Idle
                },
                onAction = { action -> reserveViewModel.doAction(action) },
            )
        }

        is ScooterRealtimeStatus.EnterManualCodeToEndTrip -> {
            // There are two ways out: endTrip switches to station selection with the same code,
            // using an empty list when no stations are loaded, while endTripWithBike sends EndTrip
            // directly.
            ParkBikeScreen(
                bikeCode = currentState.code,
                needToStartCountdown = currentState.needToStartCountdown,
                isLoading = realtimeScreenState.value.isLoadingAction,
                onClose = { scooterRealtimeState.value = ScooterRealtimeStatus.Idle },
                endTrip = {
                    scooterRealtimeState.value =
                        ScooterRealtimeStatus.EnterStationCode(
                            currentState.code,
                            realtimeScreenState.value.bicycleStations ?: emptyList(),
                        )
                },
                endTripWithBike = {
                    reserveViewModel.doAction(
                        CompanyZoneLegReserveAction.EndTrip
                    )
                },
            )
        }

        is ScooterRealtimeStatus.EnterStationCode -> {
            // Closing is handled by ShowDialogLambda with the current status and the shared state,
            // while ending the trip goes through StationSearchLambda with the view model and the
            // constant 1.
            StationListScreen(
                bikeCode = currentState.code,
                stations = currentState.stations,
                onClose = ShowDialogLambda(currentState, scooterRealtimeState),
                onEndTrip =
                    StationSearchLambda(
                        reserveViewModel,
                        1
                    ),
                isLoading = realtimeScreenState.value.isLoadingAction,
            )
        }
    }
}
