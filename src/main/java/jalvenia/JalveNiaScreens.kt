/*
 * Builds the place detail screen, a map showing the place's marker beneath a bottom sheet with the
 * place's name, address and a search button. The view model comes from Koin with the place as its
 * parameter. The screen collects the view model's detail state and map state and builds the camera
 * from the map state's default centre and zoom. Map intents from the view model reach the screen
 * through bindCommands, and centring intents animate the camera. Taps on the map go back to the
 * view model, which emits a centring intent in turn, so a tap moves the camera to the tapped
 * point.
 */
package jalvenia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentManager
import androidx.compose.foundation.layout.PaddingValues
import app.booking.BottomSheet
import app.booking.rememberBottomSheetState
import app.dialog4.bindCommands
import app.favourites.model.JalveNiaUI
import app.favourites.model.JalveNiaMapper
import androidx.compose.ui.platform.LocalContext
import app.meep.R
import app.theme.AppTheme
import app.ui.buttons.Content
import app.ui.buttons.TextActionButton
import app.ui.buttons.button
import app.ui.PrimaryText
import app.ui.SecondaryText
import callbacks.CoordinateCallback
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import map.panel.MapPanel
import app.meep.camera.rememberCameraPositionState
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import androidx.compose.material.BottomSheetValue

@Composable
fun JalveNiaScreen(
    place: JalveNiaUI,
    host: FragmentManager,
    upNavigation: () -> Unit,
    setSearchDestination: CoordinateCallback
) {
    // The place is passed as a Koin parameter so the view model can build its initial state and
    // default map centre from it.
    val viewModel: JalveNiaViewModel = koinViewModel {
        parametersOf(place)
    }

    var sheetExpanded by remember { mutableStateOf(value = false) }
    var canCenter by remember { mutableStateOf(value = false) }

    // Kept as a State object, not unwrapped, because it is handed on as is to the sheet content
    // builder.
    val state = viewModel.state.collectAsState()
    val mapUiState by viewModel.mapState.collectAsState()
    val cameraState = rememberCameraPositionState(
        mapUiState.defaultCenter,
        initialCoordinate = mapUiState.defaultCenter,
        zoom = mapUiState.defaultZoom
    )

    // The handler is remembered per camera state, so it is rebuilt only when that object changes.
    // Only CenterToCoordinate is acted on, and every other intent is ignored.
    val onCommand = remember<suspend CoroutineScope.(MapIntent) -> Unit>(cameraState) {
        { command ->
            if (command is MapIntent.CenterToCoordinate) {
                canCenter = true
                // Animates to zoom 16, the same level the view model uses as its default zoom.
                cameraState.value.animateCamera(command.coordinate, 16f)
            }
        }
    }

    // Connects the view model's emitted intents to the handler above. Without this, emitted
    // centring commands would never move the camera.
    bindCommands(
        viewModel = viewModel,
        onCommand = onCommand
    )

    // The sheet starts expanded, so the place details are visible as soon as the screen opens.
    val sheetState = rememberBottomSheetState(BottomSheetValue.Expanded)

    BottomSheet(
        modifier = Modifier.fillMaxSize(),
        sheetContent = bottomSheetScaffoldLambda(setSearchDestination, state),
        sheetState = sheetState,
        content = {
            val contentPadding = PaddingValues(bottom = sheetState.settledPeekHeight)
            Box(modifier = Modifier.fillMaxSize()) {
                // The map is laid out with bottom padding equal to the sheet's settled peek
                // height, so centred content is not hidden behind the sheet. Each selected
                // position is sent to selectCoordinate.
                MapPanel(
                    modifier = Modifier.fillMaxSize(),
                    fragmentManager = host,
                    cameraMapState = cameraState.value,
                    enableClustering = false,
                    onPositionSelected = { viewModel.selectCoordinate(coordinate = it) },
                    contentPadding = contentPadding,
                    markers = mapUiState.markers
                )

                // Controls stay above the part of the map covered by the sheet
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(bottom = contentPadding.calculateBottomPadding())
                ) {
                    // Sits in the top-left corner and runs upNavigation when tapped.
                    TextActionButton(
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .padding(AppTheme.spacing.l),
                        onClick = upNavigation
                    )

                    // The location control is left out when rendered in inspection mode, such as
                    // in Compose previews.
                    if (!LocalInspectionMode.current) {
                        // Each callback is remembered per view model, so recomposition passes the
                        // same instances instead of new ones.
                        Content(
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .padding(AppTheme.spacing.l),
                            onGranted = remember(viewModel) { LoadOnceReference(viewModel) },
                            onAlreadyGranted = remember(viewModel) { LoadReference(viewModel) },
                            allPermissionsGranted = remember { { granted: Boolean -> sheetExpanded = granted } }
                        )
                    }
                }
            }
        }
    )
}

/**
 * Stacks the place's name and address above a full-width search button, all centred horizontally.
 */
@Composable
fun JalveNiaDetailContent(
    modifier: Modifier,
    state: JalveNiaDetailState,
    setSearchDestination: CoordinateCallback
) {
    val place = state.place

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.m),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.l),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The display name is resolved through the mapper, using the current Context.
            val name = JalveNiaMapper.run { place.getDisplayName(LocalContext.current) }

            PrimaryText(text = name)
            SecondaryText(text = place.address)
        }

        // A tap passes setSearchDestination and the current state to SelectedCoordinateCallback.
        button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = AppTheme.spacing.l),
            text = stringResource(R.string.search),
            onClick = SelectedCoordinateCallback(setSearchDestination, state)
        )
    }
}
