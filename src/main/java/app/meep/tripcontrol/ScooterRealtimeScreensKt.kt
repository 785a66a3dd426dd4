/*
 * Builds the realtime screen for a scooter sharing trip in Compose. It shows a bottom sheet with
 * the trip status and action buttons over a map, an animated modal layer, an operator-cancellation
 * dialog and an animated full-screen layer. RealtimeScreen gets a view model for the reserve token
 * and collects its state and resource request. It holds local mutable states for the modal, the
 * current screen, info expansion, the resource request and unlock loading, and passes these
 * holders both to child composables and to the command dispatcher, so either side can switch what
 * is shown. ActionButtons picks up to two actions to show, TripStatusInfo renders the status
 * details, and actionLabelRes maps each action to its button label.
 */
package app.meep.tripcontrol

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.meep.R
import app.meep.domain.models.reserve.CompanyZoneLegReserveAction
import app.meep.domain.models.reserve.CompanyZoneLegReserveToken
import app.meep.domain.models.reserve.isLegCancelledByOperator
import app.meep.domain.models.tripplan.Status
import app.meep.domain.models.tripplan.TripStatus
import app.meep.domain.models.tripplan.TripStatusWithActions
import app.meep.domain.models.tripplan.sharingLockCode
import buttons.PrimaryButton
import buttons.SecondaryButton
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import app.ui.buttons.CountdownText
import app.ui.ElapsedTimeRow
import app.ui.StringText
import app.ui.PrimaryText
import app.ui.TertiaryText
import app.ui.ElapsedTimeState
import app.ui.TitleText
import app.ui.rememberElapsedState
import dialog.showDialog
import components.SectionDivider
import app.dialog4.bindCommands
import geo.rememberLocationClient
import java.time.Instant
import java.time.OffsetDateTime
import kotlinx.coroutines.CoroutineScope
import app.tracking.events.ReserveController
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import app.parking.SpecialAreasInfo
import resource.rememberResourceState
import app.booking.BottomSheet
import app.booking.rememberBottomSheetState
import app.snackbar.SnackbarsHostState
import app.theme.AppTheme as MeepTheme

/**
 * Composes the layers in a fixed order: the bottom sheet with the map, the modal AnimatedContent,
 * the cancellation dialog while it applies, then the screen AnimatedContent. The permissions
 * opt-in is needed because rememberMultiplePermissionsState is experimental in Accompanist.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun RealtimeScreen(
    companyZoneLegReserveToken: String,
    isPickupElementInLongDescription: Boolean,
    appScope: CoroutineScope,
    fragmentManager: FragmentManager,
    snackbarsHostState: SnackbarsHostState,
    searchUpRoute: () -> Unit,
    searchMainRoute: () -> Unit,
    tripStatusHandler: (TripStatus) -> Unit,
) {
    val locationClient = rememberLocationClient()
    val reserveController = koinInject<ReserveController>()
    // The view model receives the raw token wrapped as a CompanyZoneLegReserveToken, together with
    // the pickup-description flag, as its injection parameters.
    val viewModel = koinViewModel<TripReservationViewModel> {
        parametersOf(app.meep.domain.models.reserve.CompanyZoneLegReserveToken(companyZoneLegReserveToken), isPickupElementInLongDescription)
    }
    // These holders are passed by reference rather than by value, so the dispatcher, the modal and
    // the screen content can each write them and trigger recomposition here.
    val modalState = remember { mutableStateOf<ScooterRealtimeModalState>(ScooterRealtimeModalState.Hidden) }
    val screenState = remember { mutableStateOf<ScooterRealtimeScreenState>(ScooterRealtimeScreenState.Main) }
    val isInfoExpanded = remember { mutableStateOf(false) }
    val isResourceRequested = remember { mutableStateOf(false) }
    val isUnlockLoading = remember { mutableStateOf(false) }
    val context = LocalContext.current
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so state
    // changes are not processed in the background.
    val viewState by viewModel.state.collectAsStateWithLifecycle()
    val resourceRequest by viewModel.resourceRequest.collectAsStateWithLifecycle()
    val state = viewState.tripStatusWithActions
    val resource = state?.tripStatus?.resource
    val resourceState = rememberResourceState(
        resourceRequest.id,
        id = resourceRequest.id,
        options = resourceRequest.options,
    )
    // With no pickup time yet, the current instant is used, so the elapsed timer starts at zero.
    val pickupTime = state?.tripStatus?.pickupTime?.toInstant() ?: Instant.now()
    // Wrapping the elapsed state in rememberUpdatedState lets the dispatcher and child lambdas
    // read the newest timer instance through elapsedTimer.value.
    val elapsedTimer = rememberUpdatedState(rememberElapsedState(pickupTime))
    // The lock code is recomputed only when the tripStatusWithActions object changes. It reads
    // viewState again, which is the same object as state during this composition.
    val scooterLock = remember(state) { viewState.tripStatusWithActions?.tripStatus?.sharingLockCode }

    // Asks for fine and coarse location together. Granting either one is enough to start updates.
    // Denying both sends the user back to the Main screen.
    val locationPermissions = rememberMultiplePermissionsState(
        listOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"),
    ) { results ->
        if (results.values.any { it }) {
            viewModel.startLocationUpdates(locationClient)
        } else {
            screenState.value = ScooterRealtimeScreenState.Main
        }
    }

    // Restarts whenever the pickup time changes, so a pickup time that arrives or changes after
    // the first composition resets the timer to that instant instead of the fallback.
    LaunchedEffect(viewState.tripStatusWithActions?.tripStatus?.pickupTime) {
        elapsedTimer.value.reset(viewState.tripStatusWithActions?.tripStatus?.pickupTime?.toInstant() ?: Instant.now())
    }

    // Loads only when a resource exists and the user has requested it. Because both are keys,
    // switching isResourceRequested from false to true triggers a load for the current resource.
    LaunchedEffect(resource, isResourceRequested.value) {
        if (resource != null && isResourceRequested.value) {
            resourceState.value.load(resource)
        }
    }

    // Every command the view model emits goes to dispatch with all callbacks and state holders.
    // This lets view-model events show snackbars, navigate up, report trip status changes, ask for
    // permissions, load resources, reset the timer or change the modal and screen.
    bindCommands(viewModel) { event ->
        event.dispatch(
            snackbarsHostState = snackbarsHostState,
            context = context,
            onUp = searchUpRoute,
            onTripStatusChanged = tripStatusHandler,
            viewModel = viewModel,
            locationPermissions = locationPermissions,
            resourceState = resourceState,
            modalState = modalState,
            elapsedTimer = elapsedTimer,
            screenState = screenState,
        )
    }

    // Sheet content is drawn only when a trip status exists, but ActionButtons is drawn in every
    // case. Unlock counts as enabled only when StartTrip is among the actions. The view model's
    // isLoadingAction drives the buttons' loading look, while unlock loading disables them. Any
    // button press sends the action to the view model and returns to the Main screen.
    BottomSheet(
        modifier = Modifier.fillMaxWidth(),
        sheetContent = {
            val tripStatusWithActions = viewState.tripStatusWithActions
            tripStatusWithActions?.tripStatus?.let { tripStatus ->
                TripStatusInfo(
                    tripStatus = tripStatus,
                    sharingState = elapsedTimer.value,
                    timeZone = companyZoneLegReserveToken,
                    scooterLockCode = scooterLock,
                    isUnlockLoading = isUnlockLoading.value,
                    isUnlockEnabled = CompanyZoneLegReserveAction.StartTrip in tripStatusWithActions.actions,
                    openLockCallback = { modalState.value = ScooterRealtimeModalState.Hidden },
                )
            }
            ActionButtons(
                tripStatusWithActions = tripStatusWithActions,
                isPauseEnabled = viewState.isLoadingAction,
                isPauseActionLoading = isUnlockLoading.value,
                actionHandler = { action ->
                    viewModel.onAction(action)
                    screenState.value = ScooterRealtimeScreenState.Main
                },
            )
        },
        sheetState = rememberBottomSheetState(),
        content = {
        ScooterRealtimeMapContent(
            fragmentManager = fragmentManager,
            snackbarsHostState = snackbarsHostState,
            resourceState = resourceState,
            isInfoExpanded = isInfoExpanded,
            resourceRequest = resourceRequest,
            isResourceRequested = isResourceRequested,
            onUp = searchUpRoute,
            viewModel = viewModel,
            reserveController = reserveController,
        )
        },
    )

    // Each new modal state value animates in with the theme's modal transition. The modal receives
    // modalState so it can close itself or switch to another modal.
    AnimatedContent(
        targetState = modalState.value,
        transitionSpec = MeepTheme.animations.modalTransition,
        label = "ScooterRealtimeModalState",
    ) { modal ->
        ScooterRealtimeModal(
            modal = modal,
            modalState = modalState,
            viewModel = viewModel,
            reserveController = reserveController,
            scooterLockCode = scooterLock,
            screenState = screenState,
        )
    }

    val reservation = viewState.tripStatusWithActions?.tripStatus?.reserve
    // A missing reserve counts as not cancelled, so the dialog cannot show before the trip status
    // arrives.
    val isReserveCancelled = reservation?.isLegCancelledByOperator(CompanyZoneLegReserveToken(companyZoneLegReserveToken)) ?: false

    // The dialog stays part of the composition for as long as the cancellation holds. Both the
    // button and dismissal navigate up, so the only way out is to leave the screen.
    if (isReserveCancelled) {
        showDialog(
            title = stringResource(R.string.trip_cancelled_by_operator_title),
            message = stringResource(R.string.trip_cancelled_by_operator_message),
            buttonText = stringResource(R.string.accept),
            onButtonClick = searchUpRoute,
            onDismiss = searchUpRoute,
        )
    }

    // contentKey by class means the transition runs only when the kind of screen changes. A new
    // state of the same class with different data updates in place without animating.
    AnimatedContent(
        targetState = screenState.value,
        transitionSpec = MeepTheme.animations.screenTransition,
        label = "ScooterRealtimeScreenState",
        contentKey = { it::class },
    ) { screen ->
        ScooterRealtimeScreenContent(
            screen = screen,
            appScope = appScope,
            snackbarsHostState = snackbarsHostState,
            onMain = searchMainRoute,
            elapsedTimer = elapsedTimer,
            scooterLockCode = scooterLock,
            viewModel = viewModel,
            viewState = viewState,
            screenState = screenState,
            isUnlockLoading = isUnlockLoading,
        )
    }
}

/**
 * The 16 dp icon has a null content description, so accessibility services read only the text
 * label.
 */
@Composable
fun LabeledIcon(
    icon: Painter,
    label: String,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(MeepTheme.spacing.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(painter = icon, contentDescription = null, modifier = Modifier.size(16.dp))
        PrimaryText(text = label)
    }
}

@Composable
fun ActionButtons(
    tripStatusWithActions: TripStatusWithActions?,
    isPauseEnabled: Boolean,
    isPauseActionLoading: Boolean,
    actionHandler: (CompanyZoneLegReserveAction) -> Unit
) {
    // EndTrip is preferred as the main action; the next remaining action becomes the secondary one
    val (primaryAction, secondaryAction) = remember(tripStatusWithActions?.actions) {
        val actions = tripStatusWithActions?.actions
        if (actions != null) {
            val primary = actions.firstOrNull { it == CompanyZoneLegReserveAction.EndTrip } ?: actions.firstOrNull()
            // minus removes only the first occurrence, so [EndTrip, EndTrip] still yields EndTrip
            // as the secondary. An empty list makes primary null, minus(null) leaves the list
            // unchanged, and both results are null.
            Pair(primary, actions.minus(primary).firstOrNull())
        } else {
            Pair(null, null)
        }
    }
    Column(verticalArrangement = Arrangement.spacedBy(MeepTheme.spacing.medium)) {
        SectionDivider()
        // The primary button gets bottom padding only when it is the last button, which keeps the
        // spacing below the last button constant.
        if (primaryAction != null) {
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = MeepTheme.spacing.medium,
                        end = MeepTheme.spacing.medium,
                        bottom = if (secondaryAction == null) MeepTheme.spacing.medium else 0.dp,
                    ),
                text = stringResource(actionLabelRes(primaryAction)),
                onClick = { actionHandler(primaryAction) },
                isLoading = isPauseEnabled,
                enabled = !isPauseActionLoading,
            )
        }
        // Both buttons share the same loading and enabled flags, so while unlock is loading
        // neither action can be pressed.
        if (secondaryAction != null) {
            SecondaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = MeepTheme.spacing.medium,
                        end = MeepTheme.spacing.medium,
                        bottom = MeepTheme.spacing.medium,
                    ),
                text = stringResource(actionLabelRes(secondaryAction)),
                onClick = { actionHandler(secondaryAction) },
                isLoading = isPauseEnabled,
                enabled = !isPauseActionLoading,
            )
        }
    }
}

/**
 * The timeZone string is wrapped as a CompanyZoneLegReserveToken to look up the activation limit
 * on the reserve.
 */
@Composable
fun TripStatusInfo(
    tripStatus: TripStatus,
    sharingState: ElapsedTimeState,
    timeZone: String,
    scooterLockCode: String?,
    isUnlockLoading: Boolean,
    isUnlockEnabled: Boolean,
    openLockCallback: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = MeepTheme.spacing.medium,
                end = MeepTheme.spacing.medium,
                bottom = MeepTheme.spacing.medium,
            ),
        verticalArrangement = Arrangement.spacedBy(MeepTheme.spacing.medium),
    ) {
        // Only Accepted, InProgress and Pause have a title; any other status shows no heading.
        val titleRes: Int? = when (tripStatus.status) {
            Status.Accepted -> R.string.trip_status_accepted
            Status.InProgress -> R.string.trip_status_in_progress
            Status.Pause -> R.string.trip_status_paused
            else -> null
        }
        if (titleRes != null) {
            TitleText(text = stringResource(titleRes))
        }
        when (tripStatus.status) {
            is Status.Accepted -> {
                // Only a limit that has not passed yet is counted down
                val activationLimit = tripStatus.reserve?.activationActionLimitDate(CompanyZoneLegReserveToken(timeZone))
                    ?.takeIf { !it.isBefore(OffsetDateTime.now()) }
                // For example, a limit five minutes ahead counts down 5:00 with seconds and calls
                // openLockCallback, which hides the modal, when it reaches zero. A limit already
                // in the past, or no reserve at all, shows nothing.
                if (activationLimit != null) {
                    CountdownText(
                        instant = activationLimit.toInstant(),
                        showSeconds = true,
                        textRes = R.string.activation_limit_countdown,
                        onFinished = openLockCallback,
                    )
                }
            }
            is Status.InProgress, Status.Pause -> {
                // A paused trip still shows elapsed time, counted from the shared timer that is
                // reset to the pickup time.
                ElapsedTimeRow(state = sharingState, textResId = R.string.trip_elapsed_time)
            }
            else -> Unit
        }
        // The available message wins over the in-progress message. With both flags false, no
        // unlock line is shown.
        if (isUnlockEnabled) {
            PrimaryText(text = stringResource(R.string.unlock_available_message))
        } else if (isUnlockLoading) {
            PrimaryText(text = stringResource(R.string.unlock_in_progress_message))
        }
        // The lock code line appears only once the trip status carries a code.
        if (scooterLockCode != null) {
            StringText(
                text = stringResource(R.string.scooter_lock_code, scooterLockCode),
                style = MeepTheme.typography.bodyBold,
            )
        }
    }
}

/**
 * Shows a legend of map symbols under a secondary-colored prompt. The help entry is always
 * present, while the other entries depend on the special-area flags.
 */
@Composable
fun ActionIconRow(
    specialAreasInfo: SpecialAreasInfo,
) {
    Column(
        modifier = Modifier.padding(
            start = MeepTheme.spacing.medium,
            end = MeepTheme.spacing.medium,
            bottom = MeepTheme.spacing.medium,
        ),
        verticalArrangement = Arrangement.spacedBy(MeepTheme.spacing.small),
    ) {
        TertiaryText(text = stringResource(R.string.prompt_address_pickup), color = MeepTheme.colors.textSecondary)
        // The parking-area and alternative-parking-area entries both depend on
        // hasMandatoryParkingSpots, so they appear or disappear together.
        if (specialAreasInfo.hasMandatoryParkingSpots) {
            LabeledIcon(
                icon = painterResource(R.drawable.ic_parking_area),
                label = stringResource(R.string.parking_area_dialog_title),
            )
        }
        if (specialAreasInfo.hasMandatoryParkingSpots) {
            LabeledIcon(
                icon = painterResource(R.drawable.ic_alternative_parking_area),
                label = stringResource(R.string.alternative_parking_area_dialog_title),
            )
        }
        LabeledIcon(icon = painterResource(R.drawable.ic_help), label = stringResource(R.string.help_label))
        if (specialAreasInfo.hasForbiddenZones) {
            LabeledIcon(
                icon = painterResource(R.drawable.ic_forbidden_area),
                label = stringResource(R.string.forbidden_area_dialog_title),
            )
        }
    }
}

/**
 * Used as an expression, this when must cover every action, so adding a new action value fails to
 * compile until it gets a label. Unknown maps to a generic title string.
 */
fun actionLabelRes(action: CompanyZoneLegReserveAction): Int = when (action) {
    CompanyZoneLegReserveAction.CancelTrip -> R.string.cancel_ride_btn
    CompanyZoneLegReserveAction.ResumeTrip -> R.string.resume_btn
    CompanyZoneLegReserveAction.PauseTrip -> R.string.pause_btn
    CompanyZoneLegReserveAction.EndTrip -> R.string.end_btn
    CompanyZoneLegReserveAction.StartTrip -> R.string.start_btn
    CompanyZoneLegReserveAction.OpenTripHelmet -> R.string.action_open_trip_helmet
    CompanyZoneLegReserveAction.Unknown -> R.string.title_unknown
}
