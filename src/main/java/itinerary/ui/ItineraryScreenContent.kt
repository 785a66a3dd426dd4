/*
 * Builds the itinerary screen as layers in one full-size box: the map with its markers and
 * polylines at the bottom, a text action button in the top-start corner, and the snackbar host
 * above both. A tap on an empty part of the map sets expandedState to true through
 * MarkEnabledAction. The bottom sheet is not drawn here.
 */
package itinerary.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentManager
import app.ui.buttons.TextActionButton
import map.MapState
import app.meep.camera.MapController
import map.panel.MapPanel
import app.snackbar.SnackbarHost
import app.snackbar.SnackbarsHostState
import app.theme.LocalAppSpacing

/** Content for itinerary screen */
class ItineraryScreenContent(
    private val fragment: FragmentManager,
    private val repository: MapController,
    private val config: MapState,
    private val snackbarState: SnackbarsHostState,
    private val expandedState: MutableState<Boolean>,
    private val content: SecondaryClickAction
) {
    /** Screen composable */
    @Composable
    operator fun invoke(scope: BoxScope, contentPadding: PaddingValues) =
        with(scope) {
            // Later children of a Box are drawn on top of earlier ones, so the map is the bottom
            // layer and the snackbar host is the top layer.
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                // remember keeps one MarkEnabledAction across recompositions, so the map click
                // listener stays the same object.
                val onEmpty = remember { MarkEnabledAction(expandedState) }
                // Clustering is off, so every marker in MapState is shown on its own. The content
                // padding is passed to the map as a parameter, not applied as a modifier, so the
                // map still fills the whole box.
                MapPanel(
                    modifier = Modifier.fillMaxSize(),
                    fragmentManager = fragment,
                    cameraMapState = repository,
                    enableClustering = false,
                    onEmptyMapClick = onEmpty,
                    contentPadding = contentPadding,
                    markers = config.markers,
                    polylines = config.polylines
                )
                // This inner box applies the content padding, so the button sits inside the padded
                // area and not under it.
                Box(
                    modifier = Modifier.fillMaxSize().padding(contentPadding),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The button's click runs the SecondaryClickAction passed to this class.
                    TextActionButton(
                        modifier = Modifier.align(Alignment.TopStart).padding(LocalAppSpacing.current.small),
                        onClick = content
                    )
                }
                SnackbarHost(snackbarsHostState = snackbarState)
            }
        }
}
