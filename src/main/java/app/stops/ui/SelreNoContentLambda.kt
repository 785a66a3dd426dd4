package app.stops.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import app.meep.camera.MapController
import app.meep.domain.models.coordinate.Coordinate
import app.snackbar.SnackbarHost
import app.snackbar.SnackbarsHostState
import app.theme.LocalDimensions
import app.ui.buttons.Content as OverlayButtons
import app.ui.buttons.TextActionButton
import callbacks.ScaffoldCallback
import map.MapState
import map.panel.MapPanel
import welvivex.WelviVexState as AlertsState

/*
 * Main content of the DynamicallySizedBottomSheetScaffold: the map panel, the
 * overlay buttons above the sheet and the snackbar host.
 */
class SelreNoContentLambda(
    val fragment: androidx.fragment.app.FragmentManager,
    val snackbarsHostState: SnackbarsHostState,
    val mapState: MutableState<MapController?>,
    val sheetExpanded: MutableState<Boolean>,
    val viewModel: StopMapViewModel,
    val position: Coordinate,
    val telroVik: MutableState<Boolean>,
    val stopsState: MutableState<MapState>,
    val routesState: State<AlertsState>,
    val scaffoldState: ScaffoldCallback,
) {

    /**
     * Composable body of the scaffold content slot.
     */
    @Composable
    fun Content(contentPadding: PaddingValues) {
        val modifier = Modifier
        val fillMaxSize = Modifier.fillMaxSize()
        val topStart = Alignment.TopStart

        // Outer box holding the map, the overlay box and the snackbar host.
        Box(modifier = fillMaxSize, contentAlignment = topStart) {
            // The state values are read as their concrete types.
            val mapController = mapState.value ?: return@Box
            val sheetExpanded = this@SelreNoContentLambda.sheetExpanded
            val sheetExpandedValue = sheetExpanded.value
            val position = this@SelreNoContentLambda.position
            val viewModel = this@SelreNoContentLambda.viewModel
            val telroVik = this@SelreNoContentLambda.telroVik
            val mapClickHandler = StartCenterOnCoordinateAction(viewModel, position, telroVik)
            val markers = stopsState.value.markers
            val routes = routesState.value.markers
            MapPanel(
                fragmentManager = fragment, cameraMapState = mapController, enableClustering = sheetExpandedValue,
                onEmptyMapClick = mapClickHandler, contentPadding = contentPadding, markers = markers,
                telroVikMarkers = routes,
            )

            // Overlay box, kept clear of the sheet through the bottom content padding.
            val overlayModifier = fillMaxSize.padding(bottom = contentPadding.calculateBottomPadding())
            // Second box, nested inside the first, built with the same steps; its bottom padding
            // keeps the buttons above the sheet.
            Box(modifier = overlayModifier, contentAlignment = topStart) {
                // The top start button is inset by the theme's edge padding, read from
                // LocalDimensions.
                val dimensionsLocal = LocalDimensions
                TextActionButton(
                    modifier.align(topStart).padding(dimensionsLocal.current.l),
                    scaffoldState,
                )
                val bottomEndModifier = modifier.align(Alignment.BottomEnd)
                    .padding(dimensionsLocal.current.l)
                val primaryHandler = StartDataLoadAction(viewModel)
                val secondaryHandler = RefreshDataAction(viewModel)
                // The setter is remembered once and captures the same sheetExpanded state,
                // so the location button gets a stable callback between recompositions.
                val sheetExpandedSetter = remember { { granted: Boolean -> sheetExpanded.value = granted } }
                if (!LocalInspectionMode.current) {
                    OverlayButtons(bottomEndModifier, primaryHandler, secondaryHandler, sheetExpandedSetter)
                }
            }
            // Closes the overlay box; the snackbar host that follows is a child of the outer box,
            // so it is not shifted by the bottom padding.

            SnackbarHost(snackbarsHostState = snackbarsHostState)
        }
    }
}
