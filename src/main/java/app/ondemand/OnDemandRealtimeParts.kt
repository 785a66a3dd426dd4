/*
 * Builds the on-demand trip screen from three parts: aliases and read-only properties that rename
 * the view model's state fields, the bottom sheet's three slots, and the map layer. The sheet
 * takes the trip and vehicle states as State holders, so its section lambdas read the latest
 * values. The middle and footer sections get the cancel dialog's state as a MutableState they can
 * write. The map layer stacks the map, a back button and a snackbar in one full-size box.
 */
package app.ondemand

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentManager
import app.booking.FooterContent
import app.booking.HeaderContent
import app.booking.MiddleContent
import app.booking.SheetModifierProvider
import app.meep.camera.MapController
import app.snackbar.SnackbarForState
import app.snackbar.SnackbarState
import app.theme.AppTheme
import app.ui.buttons.TextActionButton
import map.MapState
import map.panel.MapPanel

/** The trip screen's names for the view model's states. */
typealias TripTrackingState = OnDemandRealtimeState
/**
 * This is only a second name: VehicleRealtimeState and OnDemandVehicleState are the same type, so
 * either works where the other is expected.
 */
typealias VehicleRealtimeState = OnDemandVehicleState

/**
 * isLoading reads isTripLoading and isCancelling reads isCancelLoading. Both are computed on each
 * access and store nothing of their own.
 */
val TripTrackingState.isLoading: Boolean get() = isTripLoading
val TripTrackingState.isCancelling: Boolean get() = isCancelLoading
/**
 * The property's type is inferred from info and is whatever info's type is.
 */
val VehicleRealtimeState.vehicleLocation get() = info

/** The trip's sheet: its status (header), its schedule and vehicle (middle, whose info opens the pick-up info) and the cancel button. */
@Composable
fun SheetModifierProvider.OnDemandRealtimeSheetContent(
    state: State<OnDemandRealtimeState>,
    vehicleState: State<OnDemandVehicleState?>,
    dialogState: MutableState<CancelDialogState>,
) {
    // Each slot creates its section object from the states and calls invoke inside with. The
    // header is the only section that gets the vehicle state.
    HeaderContent { with(CancelHeaderLambda(state, vehicleState)) { invoke() } }
    // The middle and footer sections share one dialog state holder, so a write from either is seen
    // by the other on recomposition.
    MiddleContent { with(CancelMiddleSectionLambda(state, dialogState)) { invoke() } }
    FooterContent { with(CancelFooterSectionLambda(state, dialogState)) { invoke() } }
}

/** The trip's map (the view model's route, stops and operation area), its way back and its messages. */
@Composable
fun OnDemandRealtimeMapContent(
    fragmentManager: FragmentManager,
    camera: MapController,
    mapState: MapState,
    contentPadding: PaddingValues,
    onBack: () -> Unit,
    snackbarState: SnackbarState,
) {
    // Box draws its children in order, so the back button and snackbar sit above the map.
    Box(modifier = Modifier.fillMaxSize()) {
        // With clustering off, each marker is drawn on its own rather than merged into a group.
        // The map's content is inset by the caller's contentPadding.
        MapPanel(
            modifier = Modifier.fillMaxSize(),
            fragmentManager = fragmentManager,
            cameraMapState = camera,
            enableClustering = false,
            contentPadding = contentPadding,
            markers = mapState.markers,
            polylines = mapState.polylines,
            polygons = mapState.polygons,
        )
        // The button is aligned to the top-start corner with the theme's l spacing, and its click
        // only calls onBack.
        TextActionButton(modifier = Modifier.align(Alignment.TopStart).padding(AppTheme.spacing.l), onClick = onBack)
        // Shows the messages of the caller's snackbarState, centred at the top.
        SnackbarForState(modifier = Modifier.align(Alignment.TopCenter), state = snackbarState)
    }
}
