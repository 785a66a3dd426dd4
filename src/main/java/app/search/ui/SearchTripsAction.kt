/*
 * Runs an itinerary search between two places for a given departure time and reflects its progress
 * in the view model's mutable state. It first marks loading and clears any earlier error. It then
 * builds the transport mode list from the current filters and asks the navigator for itineraries.
 * Finally it replaces the state with results built for the preferred result type. A failure other
 * than cancellation ends loading and stores the exception.
 */
package app.search.ui

import app.meep.domain.models.DateOptions
import app.meep.domain.models.Place
import java.time.OffsetDateTime
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import search2.buildSearchResults

class SearchTripsAction(
    private val viewModel: RouteSearchViewModel,
    private val origin: Place,
    private val destination: Place,
    private val departureTime: OffsetDateTime
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Clearing the error here keeps an earlier failure from showing while this search runs.
        viewModel.mutableState.update { it.copy(isLoading = true, errorException = null) }
        try {
            // An empty selection of transport types means no restriction.
            val transportModes = viewModel.filters.value.transportFilters
                .takeIf { it.isNotEmpty() }
                ?.flatMap { it.transportModes }
                ?.map { it.transportMode }
            // With two selected filters holding two modes and one mode, transportModes is a flat
            // list of three; with none selected it is null.
            val data = viewModel.navigator.searchItineraries(
                origin,
                destination,
                transportModes,
                DateOptions.Departure(departureTime),
                viewModel.currentState.flight,
                viewModel.filters.value.greenIntermodalRoutes
            )
            // The whole state is replaced rather than copied, so every field not passed to
            // SearchResultState takes its constructor's values.
            viewModel.mutableState.update {
                SearchResultState(data.buildSearchResults(viewModel.filters.value.preferredSearchResultType))
            }
        } catch (e: Exception) {
            // Cancellation is rethrown before the update, so a cancelled search does
            // not show an error; isLoading stays true in that case.
            if (e is CancellationException) throw e
            if (e !is CancellationException) {
                viewModel.mutableState.update { it.copy(isLoading = false, errorException = e) }
            }
        }
    }
}
