/*
 * Shows the live status of a booked ride as a map behind a bottom sheet. TripScreen gets a view
 * model from Koin for one reservation token, collects its map, trip and vehicle state flows, and
 * passes them to the stateless TripStatusContent. That sheet holds a status header, trip actions
 * and route details with a cancel dialog. The view model sends commands through bindCommands,
 * which move the map camera, switch the local cancellation state, hand a finished trip status to
 * the caller, or navigate back. Each user action is logged with the tracker before it reaches the
 * view model or a navigation lambda.
 */
package app.meep.vtc

import app.tracking.events.VtcRealtimeMainEvent
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import app.meep.domain.models.MeepResource
import app.meep.domain.models.tripplan.Status
import app.booking.BottomSheet
import app.booking.rememberBottomSheetState
import buttons.PrimaryButton
import app.dialog3.TwoButtonAlertDialog
import app.lifecycle.ResumeEffect
import app.ui.grid.Grid
import app.meep.icons.findLogoRoundIcon
import app.image.RemoteImage
import java.time.Instant
import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit
import app.ui.animation.LoadingIndicator
import app.ui.animation.LoadingList
import app.meep.camera.rememberCameraPositionState as rememberMapController
import app.meep.camera.MapController
import map.MapState
import app.meep.domain.models.tripplan.TripStatus
import androidx.fragment.app.FragmentManager
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import app.dialog4.bindCommands
import screen.ErrorScreen
import app.ui.AnnotatedText
import app.ui.HeadlineText
import texts.IconLabel
import app.ui.LabelText
import texts.RemoteIconLabel
import app.ui.SecondaryText
import app.theme.LocalAnimations
import app.theme.LocalColors
import app.theme.LocalIcons
import app.theme.LocalIllustrations
import app.theme.LocalSpacing
import app.meep.format.DateFormatter.formatRelativeDateTime
import app.meep.format.rememberTracker

/**
 * Centered headline over full width, with a loading indicator stacked under it only while loading
 * is true.
 */
@Composable
fun StatusText(
    modifier: Modifier,
    text: String,
    loading: Boolean,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.medium),
    ) {
        HeadlineText(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
        )
        if (loading) {
            LoadingIndicator(Modifier.fillMaxWidth())
        }
    }
}

/**
 * Row with an optional 40dp circular photo, then a weighted column that fills the remaining width
 * with the vehicle line above the driver name. The early return needs all three fields empty, but
 * the inner check only tests for null. So a blank subtitle still gets a text slot when a photo or
 * title is present.
 */
@Composable
fun DriverInfoCard(
    modifier: Modifier = Modifier,
    photoUrl: String?,
    subtitle: String?,
    title: String?,
) {
    // Nothing to show without a photo, a vehicle or a driver name
    if (photoUrl == null && subtitle.isNullOrBlank() && title.isNullOrBlank()) return
    val spacing = LocalSpacing.current
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing.medium),
    ) {
        photoUrl?.let {
            RemoteImage(
                url = it,
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                circleCrop = true,
            )
        }
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(spacing.large),
        ) {
            if (subtitle != null) {
                SecondaryText(
                    text = subtitle,
                    color = LocalColors.current.textSecondary,
                )
            }
            title?.let { LabelText(it) }
        }
    }
}

@Composable
fun TripScreen(
    companyZoneLegReserveToken: String,
    owner: FragmentManager,
    reserveRoute: () -> Unit,
    reserveRouteToMain: () -> Unit,
    toMap: () -> Unit,
    tripStatusSaver: (TripStatus) -> Unit,
) {
    val tracker = rememberTracker(VtcRealtimeMainEvent)
    // The raw token string is wrapped in CompanyZoneLegReserveToken before it goes to Koin, so the
    // view model is built for this one reservation.
    val viewModel: TripPlanViewModel = koinViewModel(
        parameters = { parametersOf(app.meep.domain.models.reserve.CompanyZoneLegReserveToken(companyZoneLegReserveToken)) },
    )
    val mapState by viewModel.uiStateFlow.collectAsState()
    val mapController by rememberMapController(
        mapState.defaultCenter,
        initialCoordinate = mapState.defaultCenter,
        zoom = mapState.defaultZoom,
    )
    val state by viewModel.state.collectAsState()
    val vehicleState by viewModel.vehicleState.collectAsState()
    // Starts as Idle. In the shown code, only a ShowCancelledScreen command changes it. Because it
    // lives in remember, it resets if TripScreen leaves composition.
    var screenState by remember {
        mutableStateOf<CancellationState>(CancellationState.Idle)
    }

    // System back logs Back and goes to reserveRoute, the same place the close button and the
    // NavigateUp command go.
    BackHandler {
        tracker.track(VtcRealtimeEvent.Back)
        reserveRoute()
    }

    // A single coordinate is shown at zoom 16. A set of coordinates is fitted with 24dp of
    // padding, converted to pixels first. Any other command is ignored here.
    bindCommands(viewModel) { command ->
        when (command) {
            is VtcCommand.CenterIntoLocation -> mapController.animateCamera(command.coordinate, 16f)
            is VtcCommand.CenterIntoBounds -> mapController.loadCoordinates(command.coordinates, dimens.DimenConverter.dpToPx(24))
            is VtcCommand.ShowCancelledScreen -> screenState = CancellationState.Cancelled(command.statusMessage)
            is VtcCommand.TripFinished -> tripStatusSaver(command.tripStatus)
            is VtcCommand.NavigateUp -> reserveRoute()
            else -> Unit
        }
    }

    ResumeEffect(block = { viewModel.onResume() })

    // The cancel and close wrappers call the tracker first and then the view model or
    // reserveRoute. The cancel click, dialog shown and dismiss, share and keep-trip callbacks only
    // log an event. onInit and repeat go straight to the view model.
    TripStatusContent(
        state = state,
        mapState = mapState,
        mapController = mapController,
        owner = owner,
        vehicleState = vehicleState,
        centerAction = viewModel::centerIntoUserLocation,
        checkAction = viewModel::checkCurrentPosition,
        onClose = {
            tracker.track(VtcRealtimeEvent.Close)
            reserveRoute()
        },
        onCancelTripConfirm = {
            tracker.track(VtcRealtimeEvent.CancelTripConfirmed)
            viewModel.cancelTrip()
        },
        onCancelTripClick = { tracker.track(VtcRealtimeEvent.CancelTripClicked) },
        onCancelDialogShown = { tracker.track(VtcRealtimeEvent.CancelDialogShown) },
        onShareClick = { tracker.track(VtcRealtimeEvent.ShareClicked) },
        onCancelDialogDismiss = { tracker.track(VtcRealtimeEvent.CancelDialogDismissed) },
        onKeepTripClick = { tracker.track(VtcRealtimeEvent.KeepTripClicked) },
        onInit = viewModel::init,
        repeat = viewModel::repeatLastCommand,
    )

    // This is composed after TripStatusContent, so the full-size cancelled screen covers the trip
    // UI. In the Processing case, LaunchedEffect(Unit) calls reserveRouteToMain once each time
    // that state enters composition. Idle draws nothing.
    AnimatedContent(
        targetState = screenState,
        transitionSpec = LocalAnimations.current.fade,
        label = "VtcRealtimeScreenState",
    ) { target ->
        when (target) {
            is CancellationState.Cancelled -> CancelConfirmDialog(
                message = target.statusMessage,
                onClose = reserveRoute,
                onRetry = toMap,
            )
            is CancellationState.Processing -> LaunchedEffect(Unit) { reserveRouteToMain() }
            else -> Unit
        }
    }
}

/**
 * Stateless layout: every value comes in as a parameter and every action goes out as a callback.
 * sheetState is created here and passed to both the BottomSheet and TripMap, so the map sees the
 * same sheet state object. mapLoaded is remembered here and passed as a MutableState, so TripMap
 * reads and writes the same holder on every recomposition. status stays null until the first trip
 * status arrives.
 */
@Composable
fun TripStatusContent(
    state: VtcRealtimeState,
    mapState: MapState,
    mapController: MapController,
    owner: FragmentManager,
    vehicleState: VtcRealtimeVehicleState?,
    centerAction: () -> Unit,
    checkAction: () -> Unit,
    onClose: () -> Unit,
    onCancelTripConfirm: () -> Unit,
    onCancelTripClick: () -> Unit,
    onCancelDialogShown: () -> Unit,
    onShareClick: () -> Unit,
    onCancelDialogDismiss: () -> Unit,
    onKeepTripClick: () -> Unit,
    onInit: () -> Unit,
    repeat: () -> Unit,
) {
    val sheetState = rememberBottomSheetState()
    val status = state.tripStatus?.status
    val mapLoaded = remember { mutableStateOf(false) }

    // The sheet stacks three parts in order: status header, trip actions, then route details.
    BottomSheet(
        modifier = Modifier.fillMaxWidth(),
        sheetContent = {
            StatusHeader(
                tripStatus = state,
                vehicleInfo = vehicleState,
            )
            TripScaffold(
                state = state,
                onShareClick = onShareClick,
            )
            RouteDetails(
                state = state,
                onCancelTripConfirm = onCancelTripConfirm,
                onCancelTripClick = onCancelTripClick,
                onCancelDialogShown = onCancelDialogShown,
                onCancelDialogDismiss = onCancelDialogDismiss,
                onKeepTripClick = onKeepTripClick,
            )
        },
        sheetState = sheetState,
        content = {
            TripMap(
                status = status,
                mapState = mapState,
                owner = owner,
                mapController = mapController,
                onInit = onInit,
                mapLoaded = mapLoaded,
                state = state,
                sheetState = sheetState,
                onClose = onClose,
                checkAction = checkAction,
                centerAction = centerAction,
            )
        },
    )
}

/**
 * Lays the labels in a grid of at most three columns. For example, five items give three columns
 * over two rows, and two items give two columns.
 */
@Composable
fun DotsIndicator(modifier: Modifier, items: List<String>) {
    val spacing = LocalSpacing.current
    Grid(
        modifier = modifier,
        columns = items.size.coerceAtMost(3),
        horizontalSpacing = spacing.medium.value,
        verticalSpacing = spacing.medium.value,
    ) {
        items.forEach { LabelText(it) }
    }
}

/**
 * Draws nothing when both times are null. Each time that is present gets weight 1f. Both together
 * split the row in half, and a single one fills it.
 */
@Composable
fun PickupTimes(
    modifier: Modifier,
    pickupTime: OffsetDateTime?,
    dropoffTime: OffsetDateTime?,
) {
    if (pickupTime == null && dropoffTime == null) return
    val context = LocalContext.current
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(LocalSpacing.current.medium),
    ) {
        if (pickupTime != null) {
            // Builds one styled string: a resource label, a space, then the time formatted
            // relative to now through the Context, in bold.
            AnnotatedText(
                text = buildAnnotatedString {
                    append(stringResource(2131953476))
                    append(" ")
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(
                            pickupTime.formatRelativeDateTime(context)
                        )
                    }
                },
                modifier = Modifier.weight(1f),
            )
        }
        if (dropoffTime != null) {
            AnnotatedText(
                text = buildAnnotatedString {
                    append(stringResource(2131953475))
                    append(" ")
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(
                            dropoffTime.formatRelativeDateTime(context)
                        )
                    }
                },
                modifier = Modifier.weight(1f),
            )
        }
    }
}

/**
 * Full-screen error on the palette background. A null message falls back to a default resource
 * string. The primary button calls onRetry (toMap in TripScreen) and the secondary button calls
 * onClose (reserveRoute).
 */
@Composable
fun CancelConfirmDialog(
    message: String?,
    onClose: () -> Unit,
    onRetry: () -> Unit,
) {
    ErrorScreen(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalColors.current.palette.background),
        illustration = LocalIllustrations.current.genericError,
        title = stringResource(2131952734),
        message = message ?: stringResource(2131952733),
        primaryButtonText = stringResource(2131952731),
        onPrimaryClick = onRetry,
        secondaryButtonText = stringResource(2131952732),
        onSecondaryClick = onClose,
    )
}

@Composable
fun RouteDetails(
    state: VtcRealtimeState,
    onCancelTripConfirm: () -> Unit,
    onCancelTripClick: () -> Unit,
    onCancelDialogShown: () -> Unit,
    onCancelDialogDismiss: () -> Unit,
    onKeepTripClick: () -> Unit,
) {
    val trip = state.tripStatus
    // The addresses are read again only when the trip object changes, not on every recomposition.
    val from = remember(trip) { trip?.reserve?.from?.address }
    val to = remember(trip) { trip?.reserve?.to?.address }
    // Local dialog flag. The keep, confirm and dismiss paths each run their tracking callback and
    // then reset it to false.
    var showCancelDialog by remember { mutableStateOf(false) }
    val spacing = LocalSpacing.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = spacing.medium,
                top = spacing.small,
                end = spacing.medium,
                bottom = spacing.small,
            ),
        verticalArrangement = Arrangement.spacedBy(spacing.small),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(spacing.medium),
        ) {
            // The origin is only relevant until the vehicle picks the user up
            if ((trip == null || trip.status.isWaiting()) && !from.isNullOrEmpty()) {
                IconLabel(text = from, icon = LocalIcons.current.origin)
            }
            if (!to.isNullOrEmpty()) {
                IconLabel(text = to, icon = LocalIcons.current.destination)
            }
        }
        // The cancel button is hidden until the trip is loaded and while the trip is InProgress.
        // Its spinner follows state.loadingCancellation.
        if (trip != null && trip.status !is Status.InProgress) {
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(2131953473),
                onClick = {
                    onCancelTripClick()
                    showCancelDialog = true
                },
                loading = state.loadingCancellation,
            )
        }
    }

    if (showCancelDialog) {
        // Because LaunchedEffect(Unit) sits inside the if, it runs each time the dialog enters
        // composition. Every reopen logs onCancelDialogShown again.
        LaunchedEffect(Unit) {
            onCancelDialogShown()
        }
        // The primary button keeps the trip and the secondary button confirms cancellation, so the
        // destructive action is the second choice.
        TwoButtonAlertDialog(
            title = stringResource(2131953481),
            message = stringResource(2131953480),
            primaryText = stringResource(2131953479),
            secondaryText = stringResource(2131953478),
            onPrimaryButtonClick = {
                onKeepTripClick()
                showCancelDialog = false
            },
            onSecondaryButtonClick = {
                onCancelTripConfirm()
                showCancelDialog = false
            },
            onDismiss = {
                onCancelDialogDismiss()
                showCancelDialog = false
            },
        )
    }
}

/**
 * Builds the top of the sheet: the status text with its loading state, then the driver card and
 * company zone label once a trip exists.
 */
@Composable
fun StatusHeader(tripStatus: VtcRealtimeState, vehicleInfo: VtcRealtimeVehicleState?) {
    val context = LocalContext.current
    val estimatedPickupTime = remember(vehicleInfo) { vehicleInfo?.info?.estimatedPickupDate }
    // The server pickupEta is preferred; it is in seconds and truncated to whole minutes, so 150
    // seconds gives 2. Otherwise the value is the minutes from now until estimatedPickupDate,
    // floored at 0, so a date already past gives "0". Instant.now() is read only when the remember
    // keys change, so the minutes do not tick down on their own.
    val eta = remember(tripStatus, vehicleInfo) {
        tripStatus.tripStatus?.pickupEta?.let {
            TimeUnit.SECONDS.toMinutes(it.toLong())
        } ?: estimatedPickupTime?.let {
            ChronoUnit.MINUTES.between(
                Instant.now(),
                it,
            ).coerceAtLeast(0L).toString()
        }
    }
    // The formatted ETA text is used only while the trip is OnItsWay and an ETA exists. Otherwise
    // the header shows the trip's statusMessage, or a default string before any trip has loaded.
    val status = remember(tripStatus, eta) {
        // The ETA is only shown while the vehicle is on its way
        eta?.takeIf { tripStatus.tripStatus?.status is Status.OnItsWay }
            ?.let { context.getString(2131953483, it) }
            ?: tripStatus.tripStatus.let {
                if (it != null) it.statusMessage else context.getString(2131953482)
            }
    }!!
    val spacing = LocalSpacing.current

    Column(
        modifier = Modifier.padding(
            start = spacing.medium,
            end = spacing.medium,
            bottom = spacing.medium,
        ),
        verticalArrangement = Arrangement.spacedBy(spacing.small),
    ) {
        val currentTrip = tripStatus.tripStatus
        // The spinner shows while no trip has arrived yet and while the trip status is
        // LookingForVehicle.
        StatusText(
            modifier = Modifier.fillMaxWidth(),
            text = status,
            loading = currentTrip == null || currentTrip.status is Status.LookingForVehicle,
        )
        if (currentTrip != null) {
            // A vehicle line of model and license plate is built only when the resource is a
            // TaxiVehicle. Any other resource gives null.
            val vehicleDescription = remember(tripStatus) {
                (currentTrip.resource as? MeepResource.Item.Single.TaxiVehicle)?.let {
                    "${it.model} ${it.licensePlate}"
                }
            }
            val driverName = remember(tripStatus) { currentTrip.driver?.name }
            // The photo is dropped unless a driver name or vehicle description is there to go with
            // it. This stops a lone avatar from showing.
            val photoUrl = remember(tripStatus) {
                currentTrip.driver
                    ?.takeIf { !driverName.isNullOrBlank() || !vehicleDescription.isNullOrBlank() }
                    ?.photoUrl
            }
            DriverInfoCard(
                photoUrl = photoUrl,
                subtitle = vehicleDescription,
                title = driverName,
            )
            // The zone name is formatted into a resource string next to the zone's round logo,
            // found in its icon list.
            val companyZone = currentTrip.resource?.companyZone
            if (companyZone != null) {
                RemoteIconLabel(
                    text = stringResource(2131953477, companyZone.name),
                    iconUrl = companyZone.icons.findLogoRoundIcon().url,
                )
            }
        }
    }
}

@Composable
fun TripScaffold(state: VtcRealtimeState, onShareClick: () -> Unit) {
    val context = LocalContext.current
    // Shows two placeholders of height 40 until the first trip status arrives, then TripActions
    // with the current Context.
    LoadingList(
        modifier = Modifier
            .fillMaxWidth()
            .padding(LocalSpacing.current.medium),
        isLoading = state.tripStatus == null,
        placeholderCount = 2,
        placeholderHeight = 40f,
    ) {
        TripActions(
            state = state,
            onShareClick = onShareClick,
            context = context,
        )
    }
}
