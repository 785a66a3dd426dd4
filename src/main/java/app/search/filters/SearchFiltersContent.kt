/*
 * Draws the filter sheet from the current state and turns each user change into a state update on
 * the view model. Each handler copies filtersApplied with one field changed, then sets
 * filtersChanged by comparing the result with the view model's lastFiltersApplied. Route and
 * transport changes also send tracking events, but the green-routes switch does not.
 */
package app.search.filters

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.meep.domain.models.itinerary.hasGreenRoute
import app.tracking.events.PlannerFilterModeSelect
import app.tracking.events.RouteSelect
import app.tracking.events.Tracker

@Composable
fun SearchFiltersContent(
    state: State<SearchFiltersState>,
    viewModel: SearchFiltersViewModel,
    eventHandler: Tracker
) {
    with(state.value) {

        // Whether the green option is offered is worked out from itineraryRouteTemplates each time
        // this recomposes, so it follows the templates the view model has loaded.
        FilterContent(transportFilters = transportFilters,
            filterApplied = filtersApplied,
            hasGreenIntermodal = itineraryRouteTemplates.hasGreenRoute(),
            onRouteChanged = { searchResultType ->
                viewModel.updateState {
                    val data = filtersApplied.copy(
                        preferredSearchResultType = searchResultType
                    )
                    // Example: if the baseline is RECOMMENDED and the user picks FASTEST,
                    // filtersChanged becomes true. Picking RECOMMENDED again sets it back to
                    // false, as long as the transport list and green flag still equal the
                    // baseline.
                    this.copy(
                        filtersChanged = data != viewModel.lastFiltersApplied,
                        filtersApplied = data
                    )
                }
                eventHandler.trackEvent(RouteSelect(searchResultType.name))
            },
            onTransportModeToggled = { search, added ->
                viewModel.updateState {
                    // The list is copied before editing so the previous state's list is left
                    // unchanged. With [BUS], toggling METRO on gives [BUS, METRO] and toggling it
                    // off gives [BUS] again. add does not check for duplicates, and remove on an
                    // absent type changes nothing.
                    val oldFilters = filtersApplied.transportFilters.toMutableList()
                    if (added) oldFilters.add(search)
                    else oldFilters.remove(search)
                    val data = filtersApplied.copy(
                        transportFilters = oldFilters
                    )
                    this.copy(
                        filtersChanged = data != viewModel.lastFiltersApplied,
                        filtersApplied = data
                    )
                }
                eventHandler.trackEvent(PlannerFilterModeSelect(search.name))
            },
            onIntermodalRoutesChanged = { enabled ->
                viewModel.updateState {
                    // enabled is the new switch value for green intermodal routes.
                    val data = filtersApplied.copy(greenIntermodalRoutes = enabled)
                    this.copy(
                        filtersChanged = data != viewModel.lastFiltersApplied,
                        filtersApplied = data
                    )
                }
            })
    }
}
