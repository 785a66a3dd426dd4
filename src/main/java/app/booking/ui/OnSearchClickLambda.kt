/*
 * Confirms the place selected on the itinerary search screen. It fetches it as the origin while
 * picking the origin; otherwise it treats it as the destination and fetches the route, unless it
 * lies too close to the known origin. The tracking event is sent at once, not after the fetch.
 */
package app.booking.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.tracking.events.DestinationConfirm
import app.tracking.events.OdStartConfirm
import app.tracking.events.Tracker
import app.transit.routedetail.UpActionRef
import kotlinx.coroutines.launch

@Suppress("FunctionNaming")
internal class OnSearchClickLambda(
    private val viewModel: ItineraryViewModel,
    private val eventSink: Tracker,
    private val navigator: UpActionRef,
    private val state: MutableState<ItinerarySearchState>,
    private val selectedPlaceState: MutableState<PlaceSelectorState>,
) : Function0<Unit> {
    override fun invoke() {
        if (state.value is ItinerarySearchState.PickOrigin) {
            // With no selected place nothing is fetched, but OdStartConfirm is still tracked.
            selectedPlaceState.value.place?.let { destination ->
                viewModel.viewModelScope.launch {
                    fetchOrigin(viewModel, origin = destination)
                }
            }
            eventSink.trackEvent(OdStartConfirm)
        } else {
            selectedPlaceState.value.place?.let { destination ->
                val pickDestination = viewModel.currentState as? ItinerarySearchState.PickDestination
                val origin = pickDestination?.origin
                // Origin and destination closer than the allowed minimum: report instead of searching
                if (origin != null &&
                    origin.coordinate.distanceTo(destination.coordinate) < viewModel.distanceSettings.minDistance
                ) {
                    viewModel.emitCommand(
                        BookingEffect.ErrorSearchOriginAndDestinationTooClose(
                            origin.coordinate,
                            destination.coordinate,
                        ),
                    )
                } else {
                    viewModel.viewModelScope.launch {
                        fetchDestination(
                            itineraryVm = viewModel,
                            destination = destination,
                            currentState = pickDestination,
                            navigator = navigator,
                        )
                    }
                }
            }
            eventSink.trackEvent(DestinationConfirm)
        }
    }
}
