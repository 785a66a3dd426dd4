/*
 * Builds the Compose UI for tracking a live on-demand trip: a map under a bottom sheet, plus the
 * header, schedule summary, cancel button and details blocks that read a TripTrackingState.
 * OnDemandRealtimeScreen gets a view model bound to the reserve token and collects its trip,
 * vehicle and map flows. It routes the model's one-off effects into local dialog, loading-phase
 * and refund state. In the cancel flow, a Cancel dialog confirms, StartCancellationAction starts
 * the request, a CancelFailed dialog can retry it, and the loading phase drives an animated
 * overlay. The other composables skip or blank any part whose data is null instead of failing.
 */
package app.ondemand

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.meep.domain.models.MeepResource
import app.meep.domain.models.TypeOfPassenger
import app.meep.domain.models.companyZone.TransportMode
import app.meep.domain.models.fares.PriceUI
import app.meep.domain.models.itinerary.ItineraryLeg
import app.meep.domain.models.tripplan.Status
import app.booking.BottomSheet
import app.booking.rememberBottomSheetState
import buttons.PrimaryButton
import app.dialog3.TwoButtonAlertDialog
import components.SectionDivider
import app.dialog4.bindCommands
import app.meep.icons.IconKey
import app.meep.icons.findIconWithFallback
import app.image.RemoteImage
import app.transit.ui2.ItineraryLegs
import androidx.compose.material3.LinearProgressIndicator
import app.meep.camera.rememberCameraPositionState as rememberMapCameraState
import app.snackbar.rememberSnackbarState
import androidx.compose.foundation.layout.PaddingValues
import app.meep.domain.models.reserve.CompanyZoneLegReserveToken
import app.meep.domain.models.tripplan.TripStatus
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import app.placeholder.placeholder
import app.fares.ui.FarePriceDisplay
import app.ui.BodyText
import app.ui.CaptionText
import app.ui.HeadlineText
import app.theme.AppTheme
import app.theme.LocalAnimations
import app.theme.LocalSpacing
import timeformat.formatTime
import timeformat.formatTimeRange
import java.time.Instant
import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit

@Composable
fun OnDemandRealtimeScreen(
    token: CompanyZoneLegReserveToken,
    navHost: androidx.fragment.app.FragmentManager,
    clear: () -> Unit,
    reset: () -> Unit,
    showTripStatusScreen: (TripStatus) -> Unit,
) {
    // parametersOf(token) passes the reserve token to Koin's definition for the view model, so the
    // tracked trip comes from the token and not from anything else on this screen.
    val model = koinViewModel<TripTrackingViewModel>(
        parameters = { parametersOf(token) },
    )
    // Collection pauses while the lifecycle is below STARTED, so these values can be stale while
    // the screen is in the background.
    val state = model.state.collectAsStateWithLifecycle()
    val vehicleState = model.vehicleState.collectAsStateWithLifecycle()
    val mapState = model.uiStateFlow.collectAsStateWithLifecycle()
    // The camera is seeded from the map state's default center and zoom as they are when this line
    // first runs.
    val cameraPositionState = rememberMapCameraState(
        mapState.value.defaultCenter,
        initialCoordinate = mapState.value.defaultCenter,
        zoom = mapState.value.defaultZoom,
    )
    val bottomSheetState = rememberBottomSheetState()
    // These three holders are plain remembered state. They live only while this composable stays
    // in composition, and CancelEffectCollector writes to them as well as the dialog callbacks
    // below.
    val showCancelConfirmDialog = remember { mutableStateOf<CancelDialogState>(CancelDialogState.None) }
    val showCancelLoadingPage = remember { mutableStateOf<LoadPhase>(LoadPhase.Idle) }
    val refundState = remember { mutableStateOf<RefundState>(RefundState.None) }
    val messageHostState = rememberSnackbarState()
    val context = LocalContext.current
    // Each effect from the model goes to CancelEffectCollector together with every piece of UI
    // state it may change: snackbar, camera, refund state, the dialog and loading holders, and the
    // clear and showTripStatusScreen navigation callbacks.
    bindCommands(model) { effect ->
        CancelEffectCollector(
            effect,
            messageHostState,
            context,
            clear,
            showTripStatusScreen,
            cameraPositionState,
            refundState,
            showCancelConfirmDialog,
            showCancelLoadingPage,
        )
    }
    // The bottom padding equals the sheet's settled peek height, so the map's usable area stops
    // where the collapsed sheet begins.
    BottomSheet(
        modifier = Modifier.fillMaxSize(),
        sheetContent = {
            OnDemandRealtimeSheetContent(state, vehicleState, showCancelConfirmDialog)
        },
        sheetState = bottomSheetState,
        content = {
            OnDemandRealtimeMapContent(
                navHost,
                cameraPositionState.value,
                mapState.value,
                PaddingValues(bottom = bottomSheetState.settledPeekHeight),
                clear,
                messageHostState,
            )
        },
    )

    // Only one dialog can show at a time because all three variants share one state holder; None
    // and any other variant show nothing.
    when (val dialogState = showCancelConfirmDialog.value) {
        is CancelDialogState.Disclaimer -> {
            // The disclaimer is informational: both dismissing it and its single button just reset
            // the holder to None.
            TwoButtonAlertDialog(
                title = stringResource(id = 2131952758),
                message = stringResource(id = 2131952757),
                primaryText = stringResource(id = 2131952728),
                onDismiss = { showCancelConfirmDialog.value = CancelDialogState.None },
                onPrimaryButtonClick = { showCancelConfirmDialog.value = CancelDialogState.None },
            )
        }
        is CancelDialogState.Cancel -> {
            // A null refundableLimitDateTime counts as not past the limit. With a limit of 10:00
            // and a current time of 10:05, isPastLimit is true and the other message id is picked.
            // The check runs during composition, so it updates only when this dialog recomposes.
            val title = stringResource(id = 2131951991)
            val refundableLimit = state.value.refundableLimitDateTime
            val isPastLimit = refundableLimit != null && refundableLimit.isBefore(OffsetDateTime.now())
            // On confirm, the holder is reset before StartCancellationAction builds the action,
            // which is then invoked at once. If the action sets a new dialog state, such as
            // CancelFailed, that later write is the one that shows.
            TwoButtonAlertDialog(
                title = title,
                message = stringResource(id = if (isPastLimit) 2131951990 else 2131951989),
                primaryText = stringResource(id = 2131953507),
                secondaryText = stringResource(id = 2131952712),
                onDismiss = { showCancelConfirmDialog.value = CancelDialogState.None },
                onPrimaryButtonClick = {
                    showCancelConfirmDialog.value = CancelDialogState.None
                    StartCancellationAction(model, showCancelConfirmDialog)()
                },
                onSecondaryButtonClick = { showCancelConfirmDialog.value = CancelDialogState.None },
            )
        }
        is CancelDialogState.CancelFailed -> {
            // The failure dialog shows the message carried in the state. Its primary button
            // retries through the same reset-then-start path as the confirm dialog.
            TwoButtonAlertDialog(
                title = stringResource(id = 2131953247),
                message = dialogState.message,
                primaryText = stringResource(id = 2131953067),
                secondaryText = stringResource(id = 2131951880),
                onDismiss = { showCancelConfirmDialog.value = CancelDialogState.None },
                onPrimaryButtonClick = {
                    showCancelConfirmDialog.value = CancelDialogState.None
                    StartCancellationAction(model, showCancelConfirmDialog)()
                },
                onSecondaryButtonClick = { showCancelConfirmDialog.value = CancelDialogState.None },
            )
        }
        is CancelDialogState.None -> {}
        else -> {}
    }

    // Each change of LoadPhase fades through to new content, which
    // CancelStateAnimatedContentLambda builds for the phase with access to reset. The label only
    // names the transition for tooling.
    AnimatedContent(
        targetState = showCancelLoadingPage.value,
        transitionSpec = LocalAnimations.current.fadeThrough,
        label = "TjOnDemandRealtimeScreenState",
    ) { cancelState ->
        with(CancelStateAnimatedContentLambda(reset)) { invoke(cancelState) }
    }
}

@Composable
fun TripScheduleSummary(modifier: Modifier, state: TripTrackingState, onInfoClick: () -> Unit) {
    // Nothing is drawn until a trip status exists and its itinerary holds at least one OtherLeg.
    // Only the first such leg supplies the times.
    val tripStatus = state.tripStatus ?: return
    val leg = tripStatus.itinerary?.legs
        ?.filterIsInstance<ItineraryLeg.OtherLeg>()
        ?.firstOrNull() ?: return
    val context = LocalContext.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.large),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    val startLabel = stringResource(id = 2131952855)
                    // A time range takes precedence over the single time. When startTimeRange is
                    // present, its min and max are formatted together; otherwise startTime is
                    // formatted alone. The end time below follows the same rule.
                    val startTime = leg.startTimeRange?.let { formatTimeRange(context, it.minTime, it.maxTime) }
                        ?: formatTime(leg.startTime, context)
                    BodyText("$startLabel $startTime", color = AppTheme.colors.textSecondary)
                    // Small round ripple around the info icon
                    val infoModifier = Modifier
                        .size(20.dp)
                        .padding(start = AppTheme.spacing.small)
                        .composed {
                            // composed gives each use of the modifier its own remembered
                            // interaction source. The unbounded 16 dp ripple can spread past the
                            // 20 dp icon.
                            val interactionSource = remember { MutableInteractionSource() }
                            clickable(
                                interactionSource = interactionSource,
                                indication = ripple(bounded = false, radius = 16.dp),
                                enabled = true,
                                onClick = { onInfoClick() },
                            )
                        }
                    Icon(
                        painter = AppTheme.icons.info.painter(),
                        contentDescription = stringResource(id = 2131951737),
                        modifier = infoModifier,
                        tint = AppTheme.colors.primary,
                    )
                }
                val endLabel = stringResource(id = 2131951801)
                val endTime = leg.endTimeRange?.let { formatTimeRange(context, it.minTime, it.maxTime) }
                    ?: formatTime(leg.endTime, context)
                BodyText("$endLabel $endTime", color = AppTheme.colors.textSecondary)
            }
            // The fare comes from the trip status, not from the leg, so it covers the whole trip.
            FarePriceDisplay(price = PriceUI(tripStatus.price))
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = AppTheme.icons.person.painter(),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                )
                BodyText(tripStatus.passengers.toString())
            }
            // The extra passenger-type row appears only for non-Person types. BabyCard gets its
            // own icon and label, and every other type shares the otherPassenger icon and a common
            // label.
            if (tripStatus.typeOfPassenger != TypeOfPassenger.Person) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    val passengerTypeIcon = if (tripStatus.typeOfPassenger == TypeOfPassenger.BabyCard) {
                        AppTheme.icons.babyCard.painter()
                    } else {
                        AppTheme.icons.otherPassenger.painter()
                    }
                    Icon(
                        painter = passengerTypeIcon,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                    )
                    BodyText(
                        stringResource(
                            id = if (tripStatus.typeOfPassenger == TypeOfPassenger.BabyCard) 2131952754 else 2131952755,
                        ),
                    )
                }
            }
        }
    }
}

@Composable
fun CancelTripButton(state: TripTrackingState, onCancelClick: () -> Unit) {
    Column {
        SectionDivider()
        // The button shows its loading state while the trip is loading or a cancellation is in
        // flight.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth().padding(LocalSpacing.current.large),
            text = stringResource(id = 2131951880),
            onClick = onCancelClick,
            isLoading = state.isLoading || state.isCancelling,
        )
    }
}

@Composable
fun TripStatusHeader(state: TripTrackingState, vehicleState: VehicleRealtimeState?) {
    val context = LocalContext.current
    // Keyed on both states, so the minute count is computed only when either changes and does not
    // tick on its own. until truncates to whole minutes: a pickup 7 min 30 s away shows 7. Outside
    // OnItsWay, or without a pickup date, the server's status message is used.
    val statusText = remember(state, vehicleState) {
        val pickupDate = vehicleState?.vehicleLocation?.estimatedPickupDate
        if (state.tripStatus?.status == Status.OnItsWay && pickupDate != null) {
            context.getString(
                2131953430,
                Instant.now().until(pickupDate, ChronoUnit.MINUTES).toString(),
            )
        } else {
            state.tripStatus?.statusMessage
        }
    }
    val tripStatus = state.tripStatus
    // A plate is shown only when the resource's company zone is OnDemand and the resource is a
    // TaxiVehicle; anything else yields null.
    val licensePlate = remember(tripStatus) {
        val resource = tripStatus?.resource
            ?.takeIf { it.companyZone.transportMode == TransportMode.OnDemand }
        (resource as? MeepResource.Item.Single.TaxiVehicle)?.licensePlate
    }
    // Only the first reserve leg that has a companyZoneLegReserve is checked. If that leg's zone
    // is not OnDemand, the result is null even when a later leg is on-demand.
    val reserveId = remember(tripStatus) {
        tripStatus?.reserve?.reserveLegs
            ?.firstOrNull { it.companyZoneLegReserve != null }
            ?.companyZoneLegReserve
            ?.takeIf { it.companyZone?.transportMode == TransportMode.OnDemand }
            ?.companyZoneReserveId
            ?.value
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = LocalSpacing.current.large,
                end = LocalSpacing.current.large,
                bottom = LocalSpacing.current.large,
            ),
        verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.large),
    ) {
        val isLoading = state.isLoading
        // A null status text renders as an empty headline, which the placeholder covers while
        // loading.
        HeadlineText(
            statusText ?: "",
            Modifier.fillMaxWidth().placeholder(isLoading),
            textAlign = TextAlign.Center,
        )
        // The row appears when either value is non-null, but blank values are not printed, so the
        // row can end up empty.
        if (licensePlate != null || reserveId != null) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                licensePlate?.takeIf { !it.isBlank() }?.let {
                    CaptionText(stringResource(id = 2131952753, it))
                }
                reserveId?.takeIf { !it.isBlank() }?.let {
                    CaptionText(stringResource(id = 2131951842, it))
                }
            }
        }
        // The bar adds to the headline placeholder and goes away together with it when isLoading
        // turns false.
        if (isLoading) {
            LinearProgressIndicator(Modifier.fillMaxWidth())
        }
    }
}

@Composable
fun TripDetails(state: TripTrackingState, onInfoClick: () -> Unit) {
    // The zone's icons are searched with LogoColor as the fallback key. A missing icon or URL
    // becomes an empty string, which hides the vehicle row below.
    val icon = state.tripStatus?.companyZone?.icons?.let {
        it.findIconWithFallback(LocalContext.current, IconKey.LogoColor)
    }
    val url = icon?.url ?: ""
    val tripStatus = state.tripStatus
    val vehicleDescription = remember(tripStatus) {
        tripStatus?.let {
            val resource = it.resource
            // Only taxi resources produce a description, model then plate. Trimming and the blank
            // check turn a missing description into an empty string, so the vehicle row needs both
            // this text and an icon URL.
            val description = if (resource is MeepResource.Item.Single.TaxiVehicle) {
                "${resource.model} ${resource.licensePlate}"
            } else {
                ""
            }
            description.trim().takeIf { text -> !text.isBlank() }
        } ?: ""
    }
    Column(verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.large)) {
        SectionDivider()
        TripScheduleSummary(
            Modifier.padding(horizontal = LocalSpacing.current.large),
            state,
            onInfoClick,
        )
        if (!vehicleDescription.isBlank() && !url.isBlank()) {
            SectionDivider()
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = LocalSpacing.current.large),
                horizontalArrangement = Arrangement.spacedBy(LocalSpacing.current.medium),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RemoteImage(url, null, Modifier.size(32.dp))
                CaptionText(vehicleDescription, Modifier.weight(1f))
            }
        }
        // Empty leg lists are treated like null, so the divider and the legs list appear only when
        // there is at least one leg.
        val legs = tripStatus?.itinerary?.legs?.takeIf { it.isNotEmpty() }
        if (legs != null) {
            SectionDivider()
            ItineraryLegs(
                modifier = Modifier.padding(
                    start = LocalSpacing.current.large,
                    end = LocalSpacing.current.large,
                    bottom = LocalSpacing.current.large,
                ),
                legs = legs,
                excludedLegs = emptyList(),
            )
        }
    }
}
