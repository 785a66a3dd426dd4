/*
 * Draws the booking screen as a full-size map with controls layered over it. MapPanel is drawn
 * first, and an inner box padded above the bottom inset is drawn over it. That box holds the
 * place-picking sheet and centre pin, the map buttons and main button, a loading placeholder, and
 * an animated confirmation at the top. Every value comes from MutableState holders given at
 * construction, so reading them during composition recomposes the screen when they change. Map
 * clicks and map buttons write back into isSearchFocused and isExpanded, and the other callbacks
 * are small action objects wrapping tracker, viewModel, navigator or state.
 */
package app.booking.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import app.tracking.events.Tracker
import buttons.PrimaryButton
import app.components.MapButtons
import app.map.control.MapController
import map.MapState
import map.panel.MapPanel
import app.transit.routedetail.UpActionRef
import app.ui.animation.Placeholder
import app.theme.LocalAnimations
import app.theme.LocalColors
import app.theme.LocalDimensions
import app.theme.LocalIcons

/**
 * Holds the screen's state holders and collaborators, and is called like a composable function
 * through its invoke operator.
 */
class BookingScreenContent(
    private val host: FragmentManager,
    private val mapController: MutableState<MapController?>,
    private val isExpanded: MutableState<Boolean>,
    private val isSearchFocused: MutableState<Boolean>,
    private val mapState: MutableState<MapState>,
    private val tripState: MutableState<ItinerarySearchState>,
    private val placeSelectorState: MutableState<PlaceSelectorState>,
    private val tracker: Tracker,
    private val searchBarState: MutableState<SearchBarState?>,
    private val viewModel: ItineraryViewModel,
    private val navigator: UpActionRef,
    private val snackbarState: MutableState<CourtesyState>,
    private val bookingState: MutableState<BookingState?>
) {
    @Composable
    operator fun BoxScope.invoke(contentPadding: PaddingValues) {
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            val localMapController = mapController.value
            val expanded = isExpanded.value
            // remember keeps one lambda instance across recompositions. It is passed as
            // onExpandedChange, yet it only clears search focus.
            val onMapClick = remember { { isSearchFocused.value = false } }
            val markers = mapState.value.markers
            val polylines = mapState.value.polylines
            val polygons = mapState.value.polygons

            MapPanel(
                modifier = Modifier.fillMaxSize(),
                host = host,
                bookingMapController = localMapController,
                isExpanded = expanded,
                onExpandedChange = onMapClick,
                contentPadding = contentPadding,
                markers = markers,
                polylines = polylines,
                polygons = polygons
            )

            // Children of a Box are drawn in order, so everything in this box is drawn over the
            // map and stays above the bottom inset.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = contentPadding.calculateBottomPadding()),
                contentAlignment = Alignment.TopStart
            ) {
                // The sheet and pin appear only in the PickDestination and PickOrigin states, and
                // the main button below uses the same check.
                if (tripState.value is ItinerarySearchState.PickDestination || tripState.value is ItinerarySearchState.PickOrigin) {
                    // Each callback object is built on every recomposition and wraps the tracker,
                    // viewModel or searchBarState it needs.
                    BookingSheetContent(
                        Modifier
                            .align(Alignment.TopCenter)
                            .padding(LocalDimensions.current.paddingMedium),
                        tripState.value,
                        placeSelectorState.value,
                        SheetSearchBarClick(tracker, searchBarState),
                        SheetSearchBarClear(tracker, searchBarState),
                        SheetTrackerAction(tracker),
                        SheetViewModelAction(viewModel),
                        SheetTrackedViewModelAction(viewModel, tracker),
                        SheetTrackerOpen(tracker),
                        SheetTrackerClose(tracker),
                        SheetTrackedConfirm(viewModel, tracker),
                        SheetTrackedCancel(viewModel, tracker)
                    )
                    // Pin in the middle of the map while an origin or destination is picked
                    Icon(
                        painter = LocalIcons.current.centerPin.painter(),
                        contentDescription = null,
                        modifier = Modifier
                            .size(64.dp)
                            .align(Alignment.Center)
                            .padding(bottom = LocalDimensions.current.paddingSmall),
                        tint = if (tripState.value is ItinerarySearchState.PickDestination) {
                            // Inside the outer check, the else branch is reached only for
                            // PickOrigin, so the origin pin is secondary and the destination pin
                            // is primary.
                            LocalColors.current.colorScheme.primary
                        } else {
                            LocalColors.current.colorScheme.secondary
                        }
                    )
                }

                // The column is pinned to the bottom, and its children are spaced by the medium
                // padding.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .padding(LocalDimensions.current.paddingMedium),
                    verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.paddingMedium),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The expand callback is remembered like onMapClick and writes the flag
                    // straight into isExpanded.
                    MapButtons(
                        Modifier.align(Alignment.End),
                        viewModel::checkCurrentPosition,
                        viewModel::centerIntoUserLocation,
                        remember { { isExpanded.value = it } },
                        MapButtonsTrackedAction(tracker)
                    )
                    if (tripState.value is ItinerarySearchState.PickDestination || tripState.value is ItinerarySearchState.PickOrigin) {
                        // The text is chosen from three resource ids, and the disabled case is
                        // checked first. For example, a disabled selector in PickDestination takes
                        // the first id, not the second.
                        PrimaryButton(
                            modifier = Modifier.fillMaxWidth(),
                            text = stringResource(
                                if (!placeSelectorState.value.isEnabled) 2131953329
                                else if (tripState.value is ItinerarySearchState.PickDestination) 2131953330
                                else 2131953331
                            ),
                            onClick = MainButtonAction(viewModel, tracker, navigator, tripState, placeSelectorState),
                            isLoading = placeSelectorState.value.isLoading,
                            enabled = placeSelectorState.value.isEnabled
                        )
                    }
                }

                // Drawn after the column, the placeholder lies over the top of the sheet while a
                // search loads.
                if (tripState.value is ItinerarySearchState.Loading) {
                    Placeholder(
                        Modifier
                            .fillMaxWidth()
                            .align(Alignment.TopCenter),
                    )
                }

                // The transition runs whenever snackbarState.value changes. bookingState is read
                // from the holder inside each content lambda rather than being tied to the target,
                // so outgoing and incoming content show the same booking state.
                AnimatedContent(
                    targetState = snackbarState.value,
                    modifier = Modifier.align(Alignment.TopCenter),
                    transitionSpec = LocalAnimations.current.snackbarTransition,
                    label = "TjOnDemandStaticSnackbarState"
                ) { targetSnackbarState ->
                    ConfirmationDialog(
                        snackbarState = targetSnackbarState,
                        bookingState = bookingState.value
                    )
                }
            }
        }
    }
}
