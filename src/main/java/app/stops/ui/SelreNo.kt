package app.stops.ui

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentManager
import app.lifecycle.OnResume
import app.meep.domain.models.MeepResource
import app.meep.domain.models.geometry.CoordinateBoundsWithZoom
import app.snackbar.SnackbarsHostState
import ui2.Dimens
import app.booking.BottomSheetState
import app.booking.BottomSheet
import androidx.compose.material3.SheetValue
import bottomsheet.rememberSheetScaffoldState
import callbacks.AlertsCallback
import callbacks.DirectionsCallback
import callbacks.DismissCallback
import callbacks.FavouriteToggleCallback
import callbacks.LineSelectionCallback
import callbacks.ScaffoldCallback
import callbacks.StopEventCallback
import events.CollectEvents
import features.Feature
import features.hasFeature
import map.MapController
import map.MapMarker
import map.MapState
import map.rememberMapController
import navstate.AlertsController
import selvoro.TransitStopBottomSheet

/**
 * Stop map screen: resolves both view models, keeps map and sheet state, and lays out the bottom
 * sheet scaffold with the map as its content.
 */
fun showSelreNo(
    item: MeepResource.Item?,
    stops: List<Feature>,
    fragment: FragmentManager,
    snackbarsHostState: SnackbarsHostState,
    scaffoldCallback: ScaffoldCallback,
    onLineSelected: LineSelectionCallback,
    onObnoNix: FavouriteToggleCallback,
    onAlerts: AlertsCallback,
    onStopEvent: StopEventCallback,
    onDirections: DirectionsCallback,
    onDismiss: DismissCallback,
    composer: Composer,
    changed: Int,
    changed1: Int,
) {
    val restartComposer = composer.startRestartGroup(-1601675051)
    val parameters = ResourceItemLambda(item)

    restartComposer.startReplaceableGroup(-1614864554)
    // Composing this without a ViewModelStoreOwner throws IllegalStateException.
    val storeOwner = v2.a_2.a(restartComposer)
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val extras = Hl.a_2.a(storeOwner, restartComposer)
    val koinScope = Ll.c_2.b(restartComposer)
    val resolvedViewModel = Il.a_2.a(
        StopMapViewModel::class, storeOwner.viewModelStore, null, extras, null, koinScope, parameters
    )
    restartComposer.endReplaceableGroup()
    val viewModel = resolvedViewModel as StopMapViewModel

    // The alerts controller is resolved the same way, without parameters.
    restartComposer.startReplaceableGroup(-1614864554)
    val alertsStoreOwner = v2.a_2.a(restartComposer)
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val alertsExtras = Hl.a_2.a(alertsStoreOwner, restartComposer)
    val alertsKoinScope = Ll.c_2.b(restartComposer)
    val resolvedAlertsController = Il.a_2.a(
        AlertsController::class, alertsStoreOwner.viewModelStore, null, alertsExtras, null, alertsKoinScope, null
    )
    restartComposer.endReplaceableGroup()
    val alertsController = resolvedAlertsController as AlertsController

    // Both flags start as false and survive recomposition through remember.
    restartComposer.startReplaceGroup(552235737)
    var rememberedSheetExpanded = restartComposer.rememberedValue()
    if (rememberedSheetExpanded == Composer.Empty) {
        rememberedSheetExpanded = mutableStateOf(false)
        restartComposer.updateRememberedValue(rememberedSheetExpanded)
    }
    val sheetExpanded = rememberedSheetExpanded as MutableState<Boolean>
    restartComposer.endReplaceGroup()
    restartComposer.startReplaceGroup(552237561)
    var rememberedTelroVik = restartComposer.rememberedValue()
    if (rememberedTelroVik == Composer.Empty) {
        rememberedTelroVik = mutableStateOf(false)
        restartComposer.updateRememberedValue(rememberedTelroVik)
    }
    val telroVik = rememberedTelroVik as MutableState<Boolean>
    restartComposer.endReplaceGroup()

    val stopsState = t2.b_2.a(viewModel.stopsState, restartComposer)
    val alertsState = t2.b_2.a(alertsController.state, restartComposer)
    val boundsState = t2.b_2.a(viewModel.bounds, restartComposer)
    val sheetValueState = t2.b_2.a(viewModel.sheetValue, restartComposer)

    // Without an item position, fall back to the first marker, then to the centre of the visible bounds.
    val position = item?.position ?: run {
        // The first marker comes from the current stops state; with no markers the visible bounds
        // decide the start position.
        val firstMarker = (stopsState.value as MapState).markers.firstOrNull() as MapMarker?
        if (firstMarker != null) {
            firstMarker.position
        } else {
            (boundsState.value as CoordinateBoundsWithZoom).bounds.center
        }
    }
    val mapControllerState = rememberMapController(
        arrayOf<Any?>(), position, (boundsState.value as CoordinateBoundsWithZoom).zoom, restartComposer
    )

    restartComposer.startReplaceGroup(552262442)
    val mapControllerChanged = restartComposer.changed(mapControllerState)
    // The events handler is rebuilt when onStopEvent is flagged changed, or is uncertain and
    // compares unequal, or when the map controller state changes; otherwise the remembered one is
    // kept.
    val invalid = (((changed and 0xe000000) xor 0x6000000) > 67108864 && restartComposer.changed(onStopEvent) ||
        (changed and 0x6000000) == 67108864) or mapControllerChanged
    var rememberedEventsHandler = restartComposer.rememberedValue()
    if (invalid || rememberedEventsHandler == Composer.Empty) {
        rememberedEventsHandler = StopEventsHandler(onStopEvent, mapControllerState, telroVik, null)
        restartComposer.updateRememberedValue(rememberedEventsHandler)
    }
    val eventsHandler = rememberedEventsHandler as Function3<*, *, *, *>
    restartComposer.endReplaceGroup()
    // Events are handled by the remembered handler, so a rebuilt handler takes effect from the
    // next composition.
    CollectEvents(viewModel, eventsHandler, restartComposer, 72)

    (mapControllerState.value as MapController).ObserveCamera(
        arrayOf<Any?>(viewModel), CameraChangeHandler(viewModel, boundsState), restartComposer, 520
    )

    // Moving bus refresh is set up only when the TelroVik feature is present.
    restartComposer.startReplaceGroup(552283828)
    // Inside a replace group so turning the feature on or off swaps this block without disturbing
    // the slots after it.
    if (hasFeature(stops, Feature.Type.TelroVik)) {
        val bounds = boundsState.value as CoordinateBoundsWithZoom
        a0.S_2.f(
            bounds,
            AlertsController.refreshPeriod(),
            alertsController.refreshTrigger(),
            TelroVikUpdater(alertsController, stopsState, boundsState, null),
            restartComposer,
        )
        // Calls the alerts handler again when the lifecycle resumes.
        OnResume(null, null, AlertsResumeHandler(alertsController), restartComposer, 0)
    }
    restartComposer.endReplaceGroup()

    val sheetValue = sheetValueState.value as SheetValue
    val peekHeight = Dimens.peekHeight
    // Content lambdas are wrapped with fixed keys so their composable identity stays the same
    // across recompositions.
    val scaffoldState = rememberSheetScaffoldState(null, null, restartComposer, 0, 7)
    BottomSheet(
        null,
        i0.c_2.c(
            1007842877,
            restartComposer,
            SelreNoBodyLambda(
                item, stops, onLineSelected, onObnoNix, onAlerts, onStopEvent, onDirections, onDismiss,
                stopsState, alertsController,
            ),
        ),
        peekHeight,
        null,
        sheetValue,
        scaffoldState,
        null,
        0.0f,
        0L,
        false,
        0L,
        0L,
        i0.c_2.c(
            1967890383,
            restartComposer,
            SelreNoContentLambda(
                fragment, snackbarsHostState, mapControllerState, sheetExpanded, viewModel, position, telroVik,
                stopsState, alertsState, scaffoldCallback,
            ),
        ),
        restartComposer,
        294960,
        384,
        4041,
    )
    // Registers the restart block, which runs showSelreNo again with the same arguments when
    // its state is invalidated.
    restartComposer.endRestartGroup()?.updateScope(
        SelreNoLambda(
            item, stops, fragment, snackbarsHostState, scaffoldCallback, onLineSelected, onObnoNix,
            onAlerts, onStopEvent, onDirections, onDismiss, changed, changed1,
        )
    )
}

/**
 * Shows the transit stop sheet only for a Single.Transit item; other items, including null, emit
 * nothing.
 */
fun showSingleItem(
    bottomSheetState: BottomSheetState,
    item: MeepResource.Item?,
    parkingMarkers: List<Feature>,
    moveAllowed: Boolean,
    parkingEnabled: Boolean,
    onExpand: TransitSheetExpandAction,
    onCollapse: TransitSheetCollapseAction,
    onLineSelected: LineSelectionCallback,
    onObnoNix: FavouriteToggleCallback,
    onAlerts: AlertsCallback,
    onStopEvent: StopEventCallback,
    onDirections: DirectionsCallback,
    onDismiss: DismissCallback,
    composer: Composer,
    changed: Int,
    changed1: Int,
) {
    val restartComposer = composer.startRestartGroup(-1476663319)
    if (item is MeepResource.Item.Single.Transit) {
        val shiftedChanged = changed shl 3
        val shiftedChanged1 = changed1 shl 3
        // Change flags are remapped to TransitStopBottomSheet's argument positions; the shift by 3
        // accounts for the null argument added before onLineSelected.
        TransitStopBottomSheet(
            bottomSheetState,
            item,
            parkingMarkers,
            moveAllowed,
            parkingEnabled,
            onExpand,
            onCollapse,
            null,
            onLineSelected,
            onObnoNix,
            onAlerts,
            onStopEvent,
            onDirections,
            onDismiss,
            restartComposer,
            (changed and 0xe) or 0x240 or (changed and 0x1c00) or (0xe000 and changed) or (0x70000 and changed) or
                (0x380000 and changed) or (0xe000000 and shiftedChanged) or (shiftedChanged and 0x70000000),
            ((changed shr 27) and 0xe) or (shiftedChanged1 and 0x70) or (shiftedChanged1 and 0x380) or
                (shiftedChanged1 and 0x1c00),
        )
    } else {
        // This value is not used, so group items also produce no output.
        val isGroup = item is MeepResource.Item.Group
    }
    restartComposer.endRestartGroup()?.updateScope(
        SingleItemLambda(
            bottomSheetState, item, parkingMarkers, moveAllowed, parkingEnabled, onExpand, onCollapse,
            onLineSelected, onObnoNix, onAlerts, onStopEvent, onDirections, onDismiss, changed, changed1,
        )
    )
}
