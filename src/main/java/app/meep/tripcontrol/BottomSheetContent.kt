/*
 * Stacks the trip screen's layers: a full-size map, map buttons held inside the content padding,
 * and a snackbar host on top. The map draws polylines and markers from the shared MapState holder.
 * The map click and the location buttons write back into MutableState objects that the caller
 * owns.
 */
package app.meep.tripcontrol

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import buttons.BackButton
import buttons.LocationButtons
import map.MapState
import mapcontrol.MapController
import map.panel.MapPanel
import app.tracking.events.ReserveController
import app.snackbar.SnackbarHost
import app.snackbar.SnackbarsHostState
import app.theme.LocalDimensions

/**
 * Reading each MutableState's value here subscribes this composable to it. A new map controller,
 * sheet flag or MapState then redraws the map with the new values.
 */
@Composable
fun BottomSheetContent(
    activity: androidx.fragment.app.FragmentManager,
    snackbarHostState: SnackbarsHostState,
    mapState: MutableState<MapController>,
    sheetOpen: MutableState<Boolean>,
    sheetStateHolder: MutableState<MapState>,
    isCollapsed: MutableState<Boolean>,
    scaffoldOwner: z3.w_2,
    viewModel: TripReservationViewModel,
    reserveController: ReserveController,
    contentPadding: PaddingValues
) {
    // Box draws its children in order, so the buttons and the snackbar host are drawn above the
    // map.
    Box(modifier = Modifier.fillMaxSize()) {

        // 1. The map
        MapPanel(
            Modifier.fillMaxSize(),
            activity,
            mapState.value,
            sheetOpen.value,
            onMapClick = { isCollapsed.value = true },
            contentPadding = contentPadding,
            polylines = sheetStateHolder.value.polylines,
            markers = sheetStateHolder.value.markers
        )

        // 2. The map buttons, kept inside the content padding
        Box(modifier = Modifier.fillMaxSize().padding(contentPadding)) {
            // The button sits at the top end with the default padding from LocalDimensions, and it
            // navigates through scaffoldOwner.
            BackButton(
                Modifier.align(Alignment.TopEnd).padding(LocalDimensions.current.defaultPadding),
                navController = scaffoldOwner
            )
            // The fourth argument copies the button's Boolean into sheetOpen, which MapPanel also
            // reads. The fifth argument calls cancel on the reserve controller.
            LocationButtons(
                Modifier.align(Alignment.BottomEnd).padding(LocalDimensions.current.defaultPadding),
                viewModel::checkCurrentPosition,
                viewModel::centerIntoUserLocation,
                { sheetOpen.value = it },
                { reserveController.cancel() }
            )
        }

        // Snackbar Host
        SnackbarHost(snackbarsHostState = snackbarHostState)
    }
}
