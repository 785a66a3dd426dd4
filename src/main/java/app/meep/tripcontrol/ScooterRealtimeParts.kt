/*
 * Supports the scooter ride screen. Two sealed state types pick what covers the map and sheet.
 * ReserveActionCoroutine and LoadOperationAreasCoroutine run in a coroutine scope and report back
 * through TripReservationViewModel's state updates and emitted commands. dispatch turns each
 * emitted command into a change of a screen state, a snackbar or a callback. The composables then
 * redraw from those states: ScooterRealtimeMapContent shows the map, ScooterRealtimeModal the
 * special areas dialog, and ScooterRealtimeScreenContent the processing or lock code screen.
 */
package app.meep.tripcontrol

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.meep.R
import app.meep.camera.rememberCameraPositionState
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.companyZone.CzFeature
import app.meep.domain.models.reserve.CompanyZoneLegReserveToken
import app.meep.domain.models.companyZone.OperationArea
import app.meep.domain.models.reserve.CompanyZoneLegReserveAction
import app.meep.domain.models.tripplan.TripStatus
import app.meep.domain.models.tripplan.sharingLockCode
import app.meep.format.ErrorMessageMapper.getErrorMessage
import app.parking.SpecialAreasInfo
import app.snackbar.SnackbarsHostState
import app.theme.AppTheme
import app.tracking.events.ReserveController
import app.ui.ElapsedTimeState
import app.ui.StringText
import app.ui.TitleText
import app.ui.animation.LoadingIndicator
import app.ui.buttons.TextActionButton
import buttons.PrimaryButton
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import dialog.showDialog
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import map.ItineraryService
import map.MapPolygon
import map.panel.MapPanel
import resource.ResourceRequest
import resource.ResourceState
import userAccess.ApiKeyProvider

/** The layer over the ride's map and sheet: none, or the zone's special areas. */
sealed interface ScooterRealtimeModalState {
    /**
     * Nothing is drawn over the map. The dialog's accept and its dismissal both return here.
     */
    data object Hidden : ScooterRealtimeModalState
    data class SpecialAreas(val specialAreasInfo: SpecialAreasInfo) : ScooterRealtimeModalState
}

/** The full screen over the ride: none (the map and sheet), the end-trip processing, or the lock's code. */
sealed interface ScooterRealtimeScreenState {
    /**
     * Main draws nothing extra; Processing and ManualCode each cover the whole ride screen.
     */
    data object Main : ScooterRealtimeScreenState
    data class Processing(val isLoading: Boolean) : ScooterRealtimeScreenState
    data class ManualCode(val code: String) : ScooterRealtimeScreenState
}

/** The zone's operation areas as the map's polygons. */
internal fun ItineraryService.toPolygons(operationAreas: List<OperationArea>): Set<MapPolygon> =
    ItineraryService.buildOperationAreaOverlays(operationAreas)

/** Shows the time elapsed since [startTime] at once (the ticker goes on from it). */
internal fun ElapsedTimeState.reset(startTime: Instant) {
    // Uses whole epoch seconds on both sides: a start at 1000 s read at 1090 s gives 90. Both
    // values are truncated, so the result can be off by up to one second.
    elapsedState.longValue = Instant.now().epochSecond - startTime.epochSecond
}

/**
 * Sends one action of the ride to the trip manager through the trip repository (pause, resume, helmet, start with the
 * lock's code, end where the user is, or at [stationId]; cancel releases the leg), then reloads the trip's status.
 */
internal class ReserveActionCoroutine(
    private val viewModel: TripReservationViewModel,
    private val action: CompanyZoneLegReserveAction,
    private val stationId: String?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs once per action. Loading flags and commands go through the view model, and the new
     * status is requested at the end by emitting on commandFlow.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Token, api and zone are read once up front, so every call below uses the same
        // reservation token.
        val token = viewModel.companyZoneLegReserveToken
        val trips = viewModel.ticketApiHolder.parkingApi
        val zone = viewModel.currentState.tripStatusWithActions?.tripStatus?.companyZone
        // Where the zone asks for a parking photo, the ride ends through the photo instead.
        if (action == CompanyZoneLegReserveAction.EndTrip &&
            zone?.hasFeature(CzFeature.MANDATORY_PARKING_PHOTO_OR_SKIP_PARKING_PHOTO_REASON) == true
        ) {
            // Returns before the loading flag is set, so on this path no request is sent and the
            // flag is never touched.
            viewModel.emitCommand(ActionState.TakeParkingPhoto(CompanyZoneLegReserveToken(token)))
            return
        }
        // Set before the request and cleared right after it, whatever the result, so the loading
        // state covers only the pending call.
        viewModel.updateState { it.copy(isLoadingAction = true) }
        val result: Resource<Error, Unit> = when (action) {
            CompanyZoneLegReserveAction.PauseTrip -> trips.deleteAccount(token)
            CompanyZoneLegReserveAction.ResumeTrip -> trips.fetchVehicles(token)
            CompanyZoneLegReserveAction.OpenTripHelmet -> trips.fetchProfile(token)
            CompanyZoneLegReserveAction.StartTrip -> {
                // The lock code comes from the latest trip status. orEmpty passes a non-null
                // string when the status or its code is absent.
                val code = viewModel.currentState.tripStatusWithActions?.tripStatus?.sharingLockCode
                trips.submitCredentials(token, code.orEmpty())
            }
            CompanyZoneLegReserveAction.EndTrip -> {
                // The processing screen goes up before the location is fetched, so it already
                // covers the wait for the coordinate. It is taken down only on failure.
                viewModel.emitCommand(ActionState.ShowProcessingScreen(true))
                val coordinate = viewModel.coordinateProvider.placeSource.fetchCoordinate()
                // Sends the user's current position and the optional station; both photo arguments
                // are null on this path.
                trips.uploadParkingPhoto(token, null, null, coordinate, stationId)
            }
            // Cancel goes to the zone repository instead of the parking api.
            CompanyZoneLegReserveAction.CancelTrip -> viewModel.companyZoneRepository.reserveLeg(token)
            // An unknown action becomes a failure without any request, so it ends in the error
            // branch below, like a failed call.
            CompanyZoneLegReserveAction.Unknown -> Resource.Failure(Error.Unknown(Throwable("CompanyZoneLegReserveActionUnknown")))
        }
        viewModel.updateState { it.copy(isLoadingAction = false) }
        when {
            // A failure with an EmptyBody error counts as success, so a call answered with no
            // content still gets the follow-up. For example, an end answered with an empty body
            // still stops the chronometer and asks for a new status.
            result is Resource.Success || (result is Resource.Failure && result.error is Error.EmptyBody) -> {
                when (action) {
                    // After a successful end the processing screen is left up; only the failure
                    // branch hides it.
                    CompanyZoneLegReserveAction.EndTrip -> viewModel.emitCommand(ActionState.StopChronometer)
                    CompanyZoneLegReserveAction.OpenTripHelmet -> viewModel.emitCommand(ActionState.OpenTripHelmet)
                    else -> Unit
                }
                // A new status at once: the token collector starts again.
                viewModel.commandFlow.emit(Unit)
            }
            // Hides the processing screen first, even for actions that never showed it, then
            // reports the error.
            result is Resource.Failure -> {
                viewModel.emitCommand(ActionState.HideProcessingScreen)
                viewModel.emitCommand(ActionState.Error(result.error))
            }
            else -> Unit
        }
    }
}

/**
 * The zone's special areas (mandatory and alternative parking, forbidden holes, slow zones) go into the state; on the
 * first status, with [showSpecialAreas], the modal presents them.
 */
internal class LoadOperationAreasCoroutine(
    private val zone: CompanyZone,
    private val viewModel: TripReservationViewModel,
    private val showSpecialAreas: Boolean,
    private val isFirstStatus: Boolean,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Works from the zone passed in, not from the view model's current status.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val areas = zone.operationAreas
        // Each flag is true when at least one area has a non-empty list of that kind. With two
        // areas where only the second has slow zones, only hasSlowZones is true.
        val info = SpecialAreasInfo(
            hasMandatoryParkingSpots = areas.any { it.parkingSpots.isNotEmpty() },
            hasAlternativeParkingSpots = areas.any { it.alternativeParkingSpots.isNotEmpty() },
            hasForbiddenZones = areas.any { it.holes.isNotEmpty() },
            hasSlowZones = areas.any { it.slowZones.isNotEmpty() },
        )
        // The state gets the flags on every call, whether or not the modal is shown.
        viewModel.updateState { it.copy(specialAreasInfo = info) }
        val any = info.hasMandatoryParkingSpots || info.hasAlternativeParkingSpots || info.hasForbiddenZones || info.hasSlowZones
        // The modal needs all three conditions: the first status, the caller's request and at
        // least one kind of area. A zone with no areas emits nothing.
        if (isFirstStatus && showSpecialAreas && any) {
            viewModel.emitCommand(ActionState.ShowSpecialAreasModal(info, zone))
        }
    }
}

/** What the ride's screen does with one command of its view model. */
@OptIn(ExperimentalPermissionsApi::class)
internal suspend fun ActionState.dispatch(
    snackbarsHostState: SnackbarsHostState,
    context: Context,
    onUp: () -> Unit,
    onTripStatusChanged: (TripStatus) -> Unit,
    viewModel: TripReservationViewModel,
    locationPermissions: MultiplePermissionsState,
    resourceState: State<ResourceState>,
    modalState: MutableState<ScooterRealtimeModalState>,
    elapsedTimer: State<ElapsedTimeState>,
    screenState: MutableState<ScooterRealtimeScreenState>,
) {
    // Each command changes exactly one thing: a screen or modal state, the timer, the map state, a
    // permission request, a callback or a snackbar.
    when (val command = this) {
        is ActionState.ShowSpecialAreasModal -> modalState.value = ScooterRealtimeModalState.SpecialAreas(command.specialAreasInfo)
        is ActionState.TripFinished -> onTripStatusChanged(command.tripStatus)
        ActionState.TripCancel -> onUp()
        ActionState.OpenTripHelmet -> snackbarsHostState.showSuccess(context.getString(R.string.action_open_trip_helmet))
        // Stops the ride's timer; the elapsed value is not touched here.
        ActionState.StopChronometer -> elapsedTimer.value.running = false
        is ActionState.ShowProcessingScreen -> screenState.value = ScooterRealtimeScreenState.Processing(command.isLoading)
        ActionState.HideProcessingScreen -> screenState.value = ScooterRealtimeScreenState.Main
        is ActionState.TakeParkingPhoto -> snackbarsHostState.showWarning(context.getString(R.string.lock_plain_message_end_trip))
        is ActionState.ShowSpecialZoneMessage -> snackbarsHostState.showWarning(
            context.getString(
                when (command.specialZone) {
                    // This when is used as a value, so it must name every special zone kind, each
                    // mapped to its own warning text.
                    ApiKeyProvider.SpecialZone.SHARING_BLOCKED -> R.string.sharing_full_blocked
                    ApiKeyProvider.SpecialZone.SLOW_MOVE_ZONE -> R.string.slow_move_zone_message
                    ApiKeyProvider.SpecialZone.NO_MOVE_ZONE -> R.string.no_move_zone_message
                }
            )
        )
        is ActionState.CenterToCoordinate -> viewModel.updateMapState { it.copy(defaultCenter = command.coordinate) }
        is ActionState.RequestLocation -> locationPermissions.launchMultiplePermissionRequest()
        is ActionState.ShowManualCodeScreen -> screenState.value = ScooterRealtimeScreenState.ManualCode(command.code)
        is ActionState.Error -> snackbarsHostState.showError(command.error.getErrorMessage(context))
    }
}

/** The ride's map: the way to the vehicle, the zone's areas, the way back; the vehicle is loaded once known. */
@Composable
internal fun ScooterRealtimeMapContent(
    fragmentManager: FragmentManager,
    snackbarsHostState: SnackbarsHostState,
    resourceState: State<ResourceState>,
    isInfoExpanded: MutableState<Boolean>,
    resourceRequest: ResourceRequest,
    isResourceRequested: MutableState<Boolean>,
    onUp: () -> Unit,
    viewModel: TripReservationViewModel,
    reserveController: ReserveController,
) {
    // Collected with the lifecycle, so map updates stop while the screen is below the started
    // state.
    val mapState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    // The camera starts from the state's default center and zoom.
    val camera = rememberCameraPositionState(
        mapState.defaultCenter,
        initialCoordinate = mapState.defaultCenter,
        zoom = mapState.defaultZoom,
    )
    // Runs again whenever the requested resource id changes. The flag follows whether an id is
    // set, and the center is logged only when one is.
    LaunchedEffect(resourceRequest.id) {
        isResourceRequested.value = resourceRequest.id != null
        if (resourceRequest.id != null) reserveController.logSharingCenterLocation()
    }
    Box(modifier = Modifier.fillMaxSize()) {
        // Clustering is off and there is no padding, so each marker is drawn on its own and the
        // map fills the whole screen.
        MapPanel(
            modifier = Modifier.fillMaxSize(),
            fragmentManager = fragmentManager,
            cameraMapState = camera.value,
            enableClustering = false,
            contentPadding = PaddingValues(0.dp),
            markers = mapState.markers,
            polylines = mapState.polylines,
            polygons = mapState.polygons,
        )
        TextActionButton(modifier = Modifier.align(Alignment.TopStart).padding(AppTheme.spacing.l), onClick = onUp)
        // The vehicle's id shows only once the resource is loaded and the info panel is expanded.
        val vehicle = resourceState.value.resource
        if (vehicle != null && isInfoExpanded.value) {
            StringText(text = vehicle.id, modifier = Modifier.align(Alignment.TopCenter).padding(AppTheme.spacing.l))
        }
    }
}

/** The layer over the ride: the zone's special areas until the user accepts them. */
@Composable
internal fun ScooterRealtimeModal(
    modal: ScooterRealtimeModalState,
    modalState: MutableState<ScooterRealtimeModalState>,
    viewModel: TripReservationViewModel,
    reserveController: ReserveController,
    scooterLockCode: String?,
    screenState: MutableState<ScooterRealtimeScreenState>,
) {
    // Hidden draws nothing; the dialog stays up for as long as the state holds SpecialAreas.
    when (modal) {
        ScooterRealtimeModalState.Hidden -> Unit
        is ScooterRealtimeModalState.SpecialAreas -> showDialog(
            title = stringResource(R.string.pay_special_areas_title),
            message = "",
            buttonText = stringResource(R.string.accept),
            onButtonClick = { modalState.value = ScooterRealtimeModalState.Hidden },
            onDismiss = { modalState.value = ScooterRealtimeModalState.Hidden },
            content = { ActionIconRow(specialAreasInfo = modal.specialAreasInfo) },
        )
    }
}

/** The full screen over the ride: the end trip in progress, or the lock's code to type on the vehicle. */
@Composable
internal fun ScooterRealtimeScreenContent(
    screen: ScooterRealtimeScreenState,
    appScope: CoroutineScope,
    snackbarsHostState: SnackbarsHostState,
    onMain: () -> Unit,
    elapsedTimer: State<ElapsedTimeState>,
    scooterLockCode: String?,
    viewModel: TripReservationViewModel,
    viewState: ScooterRealtimeState,
    screenState: MutableState<ScooterRealtimeScreenState>,
    isUnlockLoading: MutableState<Boolean>,
) {
    // Main adds nothing, so the map and sheet beneath stay visible.
    when (screen) {
        ScooterRealtimeScreenState.Main -> Unit
        is ScooterRealtimeScreenState.Processing -> Column(
            modifier = Modifier.fillMaxSize().background(AppTheme.colors.palette.surface),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The spinner shows only while isLoading; the title shows in both cases.
            if (screen.isLoading) LoadingIndicator(Modifier.size(48.dp))
            TitleText(text = stringResource(R.string.trip_finished))
        }
        is ScooterRealtimeScreenState.ManualCode -> Column(
            modifier = Modifier.fillMaxSize().background(AppTheme.colors.palette.surface).padding(AppTheme.spacing.l),
            verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.l, Alignment.CenterVertically),
        ) {
            // The code from the command is shown inside the formatted text.
            StringText(text = stringResource(R.string.scooter_lock_code, screen.code))
            // Accept only returns to Main; nothing is sent to the view model.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.accept),
                onClick = { screenState.value = ScooterRealtimeScreenState.Main },
            )
        }
    }
}
