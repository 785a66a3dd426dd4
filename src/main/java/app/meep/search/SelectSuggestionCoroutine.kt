/*
 * Resolves a chosen suggestion to a place and emits a selection command. A place with a bus stop
 * zone first goes through a vehicle lookup. The bar shows loading meanwhile, and on any exception
 * it restores the suggestions saved before loading began.
 */
package app.meep.search

import app.meep.domain.common.state.Resource
import app.meep.domain.models.MeepResource
import app.meep.domain.models.searchSuggestions.SearchSuggestion

class SelectSuggestionCoroutine(
    private val viewModel: SearchViewModel,
    private val suggestion: SearchSuggestion,
) {
    suspend operator fun invoke() {
        var previousState: SearchBarState? = null
        // The pre-loading state is captured inside the update so the catch block can restore its
        // suggestions.
        viewModel.updateState {
            previousState = it
            SearchBarState(loading = true)
        }
        try {
            // Uses the first source whose type matches. Having no match, or getting a null place,
            // throws an exception that the catch block handles.
            val place = viewModel.suggestionProvider
                .items
                .first { it.suggestionType == suggestion.type }
                .resolvePlace(suggestion)!!

            val busStopCompany = place.busStopCompanyZoneId
            if (busStopCompany == null) {
                viewModel.emitCommand(SearchCommand.PlaceSelected(place))
            } else {
                val resources = viewModel.resourceRepository.resolveVehicles(place.id.value, busStopCompany)
                // Loading emits nothing. A success without an item payload, or a failure, falls
                // back to a plain place selection.
                when (resources) {
                    is Resource.Loading -> {}
                    is Resource.Success -> {
                        val data = resources.data
                        if (data != null && data is MeepResource.Item) {
                            viewModel.emitCommand(SearchCommand.BusStopSelected(data, place))
                        } else {
                            viewModel.emitCommand(SearchCommand.PlaceSelected(place))
                        }
                    }
                    is Resource.Failure -> viewModel.emitCommand(SearchCommand.PlaceSelected(place))
                }
            }
        } catch (e: Exception) {
            viewModel.updateState {
                SearchBarState(
                    loading = false,
                    placeSuggestions = previousState?.placeSuggestions ?: it.placeSuggestions,
                )
            }
        }
    }
}
