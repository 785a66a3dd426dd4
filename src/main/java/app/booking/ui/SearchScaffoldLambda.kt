/*
 * Lays out the scaffold body behind a dynamically sized bottom sheet. The outer box stacks a
 * full-screen map panel, an inner box padded above the bottom inset, and a snackbar. The inner box
 * holds a top-start overlay, a top-end filter overlay and search suggestions, and which overlays
 * show depends on the SearchRouteAction and on whether search information exists. The shared
 * MutableState<Boolean> links two pieces: SearchSuggestions writes it through BooleanStateSetter,
 * and the map panel reads it as recenterButton. The scaffold's contentPadding feeds both the map
 * insets and the inner box's bottom padding.
 */
package app.booking.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.fragment.app.FragmentManager
import app.map.MapController
import app.map.state.MapStateHolder
import map.panel.MapPanel
import app.meep.domain.models.search.SearchInformation
import app.snackbar.SnackbarForState
import app.snackbar.SnackbarState
import app.theme.AppTheme
import app.ui.buttons.SearchSuggestions
import kotlin.jvm.functions.Function4

@Suppress("LambdaClass", "LongParameterList")
internal class SearchScaffoldLambda(
    private val activity: FragmentManager,
    private val searchLauncher: MapController,

    private val onSheetStateChange: () -> Unit,
    private val searchState: MapStateHolder,
    private val snackbarHostState: SnackbarState,

    private val searchViewModelState: MutableState<Boolean>,
    private val searchAction: SearchRouteAction,
    private val searchInformation: SearchInformation?,
    private val resultsState: () -> Unit,
    private val expandedState: () -> Unit,
    private val notifier: () -> Unit,
    private val onFilterClick: () -> Unit
) : Function4<BoxScope, PaddingValues, Composer, Int, Unit> {

    @Composable
    override fun invoke(
        `$this$DynamicallySizedBottomSheetScaffold`: BoxScope,
        contentPadding: PaddingValues,
        composer: Composer,
        changed: Int
    ) {
        // dirty starts as the caller's flags. If the caller gave no information about
        // contentPadding (the 0x70 bits are zero), the composer compares the padding with its last
        // value and records 32 for changed or 16 for unchanged.
        var dirty = changed
        if ((changed and 0x70) == 0) {
            dirty = dirty or if (composer.changed(contentPadding)) 32 else 16
        }
        // The body is skipped only when the masked bits equal 144 and the composer is skipping.
        // For example, unchanged padding contributes 16 and the result can reach 144, so nothing
        // is redrawn. Changed padding contributes 32 instead, the test fails, and the whole body
        // recomposes.
        if ((dirty and 0x2d1) != 144 || !composer.skipping) {
            Box(modifier = Modifier.fillMaxSize()) {
                MapPanel(
                    modifier = Modifier
                        .fillMaxSize(),
                    activity = activity,
                    mapController = searchLauncher,
                    recenterButton = searchViewModelState.value,
                    onSheetStateChange = onSheetStateChange,
                    insets = contentPadding,
                    markers = searchState.markers,
                    selectedMarker = searchState.selectedMarker
                )
                // Padding the inner box by the reported bottom inset keeps the overlays and
                // suggestions above that inset, while the map behind it still fills the screen.
                val topOffsetPaddings = Modifier
                    .fillMaxSize()
                    .padding(bottom = contentPadding.calculateBottomPadding())

                Box(modifier = topOffsetPaddings) {
                    // The safe cast yields null for every other action, so the isExpanded == true
                    // checks below are false for those actions.
                    val selectVehicleRoute = searchAction as? SearchRouteAction.SelectVehicleRoute
                    // While an itinerary or an expanded vehicle route is shown, the top-start
                    // overlay only appears once there is search information.
                    val showTopStart = if (
                        searchAction is SearchRouteAction.ItineraryList ||
                        searchAction is SearchRouteAction.ItineraryDetail ||
                        selectVehicleRoute?.isExpanded == true
                    ) {
                        // In an itinerary list, an itinerary detail or an expanded vehicle route,
                        // the top-start overlay shows only once search information exists. In
                        // every other case it is always shown.
                        searchInformation != null
                    } else {
                        true
                    }

                    AnimatedVisibility(
                        visible = showTopStart,
                        modifier = Modifier.align(Alignment.TopStart),
                        enter = AppTheme.animations.enterSlideTween,
                        exit = AppTheme.animations.exitSlideTween,
                        content = TopStartOverlayLambda(notifier)
                    )

                    // The filter overlay shows only when there is no search information and the
                    // route is not expanded. For example, ItineraryList with null information
                    // shows the filter and hides the top-start overlay. With information present,
                    // the two overlays swap.
                    AnimatedVisibility(
                        visible = selectVehicleRoute?.isExpanded != true && searchInformation == null,
                        modifier = Modifier.align(Alignment.TopEnd),
                        enter = AppTheme.animations.enterSlideTween,
                        exit = AppTheme.animations.exitSlideTween,
                        content = TopEndOverlayLambda(onFilterClick)
                    )
                    // In inspection mode, as in previews, the suggestions are left out entirely,
                    // so nothing writes to the recenter flag there.
                    if (!LocalInspectionMode.current) {
                        // remember keeps one BooleanStateSetter at this position, so
                        // SearchSuggestions receives a stable callback. Each value it reports
                        // becomes the map panel's recenterButton on the next recomposition.
                        SearchSuggestions(
                            Modifier.align(Alignment.BottomEnd).padding(AppTheme.spacing.l),
                            resultsState,
                            expandedState,
                            remember { BooleanStateSetter(searchViewModelState) }
                        )
                    }
                }
                // The snackbar is the last child of the outer box, so it draws above the map and
                // all overlays.
                SnackbarForState(
                    state = snackbarHostState
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
