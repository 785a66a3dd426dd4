/*
 * Draws the trip map full screen, with a back button and a snackbar host layered over it in one
 * Box. The map takes camera control from the MapController state, and markers and polylines from
 * the MapState state, so a new value in either redraws it. The LaunchedEffect is keyed on Unit, so
 * it runs once while the screen stays composed, not on every recomposition. The back button
 * records the tap before navigating up.
 */
package tripdetail2

import androidx.fragment.app.FragmentManager
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.State
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.buttons.TextActionButton
import map.MapState
import app.meep.camera.MapController
import map.panel.MapPanel
import androidx.compose.runtime.LaunchedEffect
import navgraph.TripDetailUpReference
import app.snackbar.SnackbarHost
import app.snackbar.SnackbarsHostState
import app.theme.LocalDimensions
import app.tracking.events.Tracker

internal class InvoiceMapScreen(
    private val sheetState: FragmentManager,
    private val viewModel: TripDetailViewModel,
    private val mapState: SnackbarsHostState,
    private val stateFlow: State<MapController>,
    private val filterStateFlow: State<MapState>,
    private val dismisser: Tracker,
    private val onDismiss: TripDetailUpReference
) {
    @Composable
    operator fun invoke(scope: BoxScope, contentPadding: PaddingValues) {
        Box(modifier = Modifier.fillMaxSize()) {
            // Read during composition, so a new MapController value recomposes the panel with it.
            val mapController = stateFlow.value
            // Markers and polylines come from filterStateFlow. Showing the map triggers ShowRouteCoroutine
            // through OnMapLoadedReference.
            LaunchedEffect(Unit) { OnMapLoadedReference(viewModel)() }
            MapPanel(
                modifier = Modifier.fillMaxSize(),
                fragmentManager = sheetState,
                cameraMapState = mapController,
                enableClustering = false,
                contentPadding = contentPadding,
                markers = filterStateFlow.value.markers,
                polylines = filterStateFlow.value.polylines,
            )
            // Inset by the bottom content padding, so the button overlay stays clear of the area
            // that padding reserves.
            Box(modifier = Modifier.fillMaxSize().padding(bottom = contentPadding.calculateBottomPadding())) {
                TextActionButton(
                    modifier = Modifier.padding(LocalDimensions.current.l).align(Alignment.TopStart),
                    onClick = DismissCallbackAction(dismisser, onDismiss),
                )
            }
            // Declared last in the Box, so snackbars draw above both the map and the button.
            SnackbarHost(
                snackbarsHostState = mapState,
            )
        }
    }
}
