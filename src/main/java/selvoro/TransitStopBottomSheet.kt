/*
 * Builds a transit stop bottom sheet. The first overload unpacks a selected resource; the second
 * injects services, obtains a SelvoRoViewModel keyed by resource and zone, and collects its state.
 * Alert lists, the bus timetable visibility flag and the tap-and-go button are derived from that
 * state and remembered per state value. A ViewModelLifecycleEffect starts loading and cancels the
 * view model's job through CancelRealtimeJobReference. The layout is a scrolling column of header
 * and middle slots, then a footer slot, then an alert dialog shown while modalState holds an
 * Alert.
 */
package selvoro

import dialog.showLocalizedAlerts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.booking.ActionButtonModel
import app.booking.MiddleContent
import app.booking.FooterContent
import app.booking.HeaderContent
import app.booking.SheetModifierProvider
import app.meep.domain.models.MeepResource
import app.meep.domain.models.alerts.localizedAlerts
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.transit.RouteDetailArgs
import effects.ViewModelLifecycleEffect
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import stopheader.StopHeaderPresenter
import stopservice.StopSheetService
import app.theme.LocalDimensions

/**
 * Takes id, zone, position and resource from the selected item and passes no fallback stop name.
 */
@Composable
public fun SheetModifierProvider.TransitStopBottomSheet(
    selectedResource: MeepResource.Item.Single,
    appFeatures: List<AppFeature>,
    showMap: Boolean,
    isLoading: Boolean,
    onTelroVikActiveChange: (Boolean) -> Unit,
    onToggle: (Boolean) -> Unit,
    onError: (Throwable) -> Unit,
    onShareClick: () -> Unit,
    onTapAndGoClick: () -> Unit,
    onCoordinateSelected: (Coordinate) -> Unit,
    onDismiss: () -> Unit,
    navigateToTimetable: (String) -> Unit,
    onFeatureClick: (RouteDetailArgs) -> Unit,
) {
    TransitStopBottomSheet(
        resourceId = selectedResource.id,
        companyZoneId = selectedResource.companyZone.id,
        resource = selectedResource,
        fallbackStopName = null,
        resourcePosition = selectedResource.position,
        appFeatures = appFeatures,
        showMap = showMap,
        isLoading = isLoading,
        onTelroVikActiveChange = onTelroVikActiveChange,
        onToggle = onToggle,
        onError = onError,
        onShareClick = onShareClick,
        onTapAndGoClick = onTapAndGoClick,
        onCoordinateSelected = onCoordinateSelected,
        onDismiss = onDismiss,
        navigateToTimetable = navigateToTimetable,
        onFeatureClick = onFeatureClick,
    )
}

/**
 * The resource may be null here, so the header relies on fallbackStopName and the middle slot on
 * resourcePosition until state supplies data.
 */
@Composable
public fun SheetModifierProvider.TransitStopBottomSheet(
    resourceId: String,
    companyZoneId: CompanyZoneId,
    resource: MeepResource.Item.Single?,
    fallbackStopName: String?,
    resourcePosition: Coordinate,
    appFeatures: List<AppFeature>,
    showMap: Boolean,
    isLoading: Boolean,
    onTelroVikActiveChange: (Boolean) -> Unit,
    onToggle: (Boolean) -> Unit,
    onError: (Throwable) -> Unit,
    onShareClick: () -> Unit,
    onTapAndGoClick: () -> Unit,
    onCoordinateSelected: (Coordinate) -> Unit,
    onDismiss: () -> Unit,
    navigateToTimetable: (String) -> Unit,
    onFeatureClick: (RouteDetailArgs) -> Unit,
) {
    val stopService = koinInject<StopSheetService>()
    val headerPresenter = koinInject<StopHeaderPresenter>()
    // Keyed on resourceId and companyZoneId, so a new parameter factory is built only when either
    // changes; Koin uses it to pass both values to the view model.
    val keyFactory = remember(resourceId, companyZoneId) {
        ResourceKeyFactory(resourceId, companyZoneId)
    }
    val viewModel = koinViewModel<SelvoRoViewModel>(parameters = keyFactory)
    val sheetState = viewModel.state.collectAsState()
    val tapAndGoAvailable = viewModel.isTapAndGoAvailable.collectAsState()
    val state = sheetState.value
    // Recomputed for each new state value; empty while no resource is loaded.
    val localizedAlerts = remember(state) {
        state.resource?.localizedAlerts ?: emptyList()
    }
    // Joins the resource's own alerts with its stop-and-route alerts and drops duplicates by
    // equality, e.g. [A, B] plus [B, C] gives [A, B, C].
    val allAlerts = remember(state) {
        state.resource?.let { resource ->
            (resource.localizedAlerts + resource.stopAndRouteLocalizedAlerts.localizedAlerts).distinct()
        } ?: emptyList()
    }
    // Remembered without keys, so an open alert dialog stays open across state updates.
    val modalState = remember { mutableStateOf<TransitStopBottomSheetModalState>(TransitStopBottomSheetModalState.None) }
    // Rebuilt when state changes because the condition captures that state's localizedAlerts;
    // derivedStateOf then re-reads sheetState inside the condition.
    val busTimetableVisible = remember(state) {
        derivedStateOf(BusTimetableVisibleCondition(localizedAlerts, sheetState))
    }
    val isBusTimetableVisible = busTimetableVisible.value
    // Runs on first composition and again only when the flag flips, reporting each new value to
    // onToggle.
    LaunchedEffect(isBusTimetableVisible) {
        onToggle(busTimetableVisible.value)
    }

    // A new instance on each composition; the same reference fills both of the effect's last two
    // slots.
    val cancelRealtimeJob = CancelRealtimeJobReference(viewModel)
    // Keyed on resource and zone; errors are forwarded to onError, and the lambdas load the
    // resource, passing the optional preloaded item, and load the transit resource by id.
    ViewModelLifecycleEffect(
        arrayOf(resourceId, companyZoneId),
        viewModel,
        { _, error -> onError(error) },
        { viewModel.loadResource(resourceId, companyZoneId, resource) },
        null,
        { viewModel.loadTransitResourceBySingleId(resourceId) },
        cancelRealtimeJob,
        cancelRealtimeJob,
    )

    // Tap and go is only offered when the view model allows it and the stop's zone supports it
    val tapAndGo = remember(state, appFeatures, tapAndGoAvailable.value) {
        val companyZone = state.resource?.companyZone
        // Every condition must hold; a missing resource or zone yields null, so the footer gets no
        // tap-and-go action.
        if (tapAndGoAvailable.value && state.resource != null && companyZone != null && companyZone.id.canUseTapAndGo) {
            ActionButtonModel.TapAndGo(onTapAndGoClick)
        } else null
    }

    // The whole column scrolls, starting below the sheet's top edge by the theme's top padding.
    val contentModifier = Modifier
        .verticalScroll(rememberScrollState())
        .padding(top = LocalDimensions.current.sheetTopPadding)

    Column(modifier = contentModifier) {
        HeaderContent(
            Modifier.padding(
                start = LocalDimensions.current.contentPadding,
                end = LocalDimensions.current.contentPadding,
                bottom = LocalDimensions.current.headerBottomPadding,
            ),
            Arrangement.spacedBy(LocalDimensions.current.contentPadding),
        ) {
            // Each slot function returns a content lambda that is invoked at once with the
            // enclosing scope; header and middle slots both receive modalState.
            StopHeaderSlot(
                alertList = allAlerts,
                presenter = headerPresenter,
                fallbackStopName = fallbackStopName,
                alerts = localizedAlerts,
                hasAlertsEnabled = showMap,
                showAlerts = !isLoading,
                stopTimeInfos = appFeatures,
                companyZoneState = sheetState,
                onStopClick = { stop -> navigateToTimetable(stop.id) },
                alertsState = modalState,
                alertsVisible = busTimetableVisible,
                navigator = stopService,
                onTelroVikActiveChange = onTelroVikActiveChange,
            )(this)
        }
        MiddleContent(Modifier.padding(bottom = LocalDimensions.current.contentPadding)) {
            StopMiddleSlot(
                isExpanded = showMap,
                viewModel = viewModel,
                alerts = localizedAlerts,
                fallbackCoordinate = resourcePosition,
                companyZoneState = sheetState,
                navigator = stopService,
                onFeatureClick = onFeatureClick,
                alertsState = modalState,
            )(this)
        }
    }
    // Placed outside the scrolling column, so the footer does not scroll with the content.
    FooterContent(
        content = { StopFooterSlot(
            footerState = tapAndGo,
            coordinate = resourcePosition,
            onCoordinateSelected = onCoordinateSelected,
            onDismiss = onDismiss,
        )(this) }
    )

    // Only Alert shows a dialog; dismissing it resets modalState to None, which removes the dialog
    // on the next recomposition.
    when (val modal = modalState.value) {
        is TransitStopBottomSheetModalState.Alert -> {
            showLocalizedAlerts(
                alerts = modal.localizedAlerts,
                onDismiss = { modalState.value = TransitStopBottomSheetModalState.None }
            )
        }
        is TransitStopBottomSheetModalState.None -> Unit
    }
}
