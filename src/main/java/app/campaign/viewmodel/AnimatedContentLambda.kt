/*
 * Renders the content for the current SelectionState inside an animated content transition and
 * wires up the origin/destination sheet's callbacks. Both callbacks read the visible map centre
 * from the view model's bounds store, reset stateHolder to NoneSelection, act on that centre and
 * log a tracking event. The origin callback calls onCenterChanged at once, while the destination
 * callback launches a coroutine in viewModelScope. Place selection shows the search field, driven
 * by the map controller and card state, and every other state shows nothing.
 */
package app.campaign.viewmodel

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.compose.screens.ContactSheetContent
import app.compose.screens.PlaceSearchField
import app.meep.domain.models.geometry.CoordinateBoundsWithZoom
import app.search.flow.SelectOriginAction
import app.tracking.events.MapLongpressDestination
import app.tracking.events.MapLongpressOrigin
import app.tracking.events.Tracker
import kotlinx.coroutines.launch
import mapcontrol.MapController

class AnimatedContentLambda(
    private val viewModel: ResourceViewModel,
    private val onCenterChanged: SelectOriginAction,
    private val navigator: Tracker,
    private val stateHolder: MutableState<SelectionState>,
    private val lastResultState: MutableState<MapController>,
    private val cardState: MutableState<PlaceSelectorState>
) {
    @Composable
    operator fun AnimatedContentScope.invoke(targetState: SelectionState) {
        when (targetState) {
            is SelectionState.OriginDestinationSelection -> {
                // Each callback casts the bounds store's value to CoordinateBoundsWithZoom, so it
                // throws if the store holds another type at click time. The tracked location joins
                // lat and lon with a comma, so 40.4 and -3.7 give "40.4, -3.7".
                ContactSheetContent(
                    onOriginSelection = {
                        val boundsWithZoom = (viewModel.boundsStore.uiState.value as CoordinateBoundsWithZoom)
                        val mapCenter = boundsWithZoom.bounds.center
                        stateHolder.value = SelectionState.NoneSelection
                        onCenterChanged.invoke(mapCenter)
                        navigator.trackEvent(
                            MapLongpressOrigin(
                                location = "${mapCenter.lat}, ${mapCenter.lon}"
                            )
                        )
                    },
                    onDestinationSelection = {
                        val boundsWithZoom = (viewModel.boundsStore.uiState.value as CoordinateBoundsWithZoom)
                        val mapCenter = boundsWithZoom.bounds.center
                        stateHolder.value = SelectionState.NoneSelection
                        viewModel.viewModelScope.launch {
                            // Runs inside viewModelScope, so the zone command is not tied to this
                            // composable, and launch returns at once, so the tracking event is
                            // sent without waiting for it.
                            EmitCompanyZoneCommandLambda(
                                viewModel = viewModel,
                                mapCenter = mapCenter
                            ).invoke()
                        }
                        navigator.trackEvent(
                            MapLongpressDestination(
                                location = "${mapCenter.lat}, ${mapCenter.lon}"
                            )
                        )
                    }
                )
            }

            is SelectionState.PlaceSelection -> {
                // Reads both MutableState values during composition, so a change to either
                // recomposes the field.
                PlaceSearchField(
                    isOriginOrDestinationCardVisible = lastResultState.value.isVisible(),
                    state = cardState.value
                )
            }

            is SelectionState.NoneSelection -> {}

            else -> {}
        }
    }
}
