/*
 * Searches every enabled suggestion source for a query and merges their results into the bar
 * state, cancelling any earlier search first. SearchJobCanceller also cancels the job, and
 * SelectSuggestionCoroutine uses the provider and repository.
 */
package app.meep.search

import app.meep.domain.models.searchSuggestions.SearchSuggestion
import app.search.merge.SearchSuggestionsFlow
import app.search.merge.SuggestionList
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf
import transit.filter.ZoneLookup
import viewmodel.BaseViewModel

class SearchViewModel(
    val searchSuggestionsSettings: Map<SearchSuggestion.Type, Int>,
    val suggestionProvider: SuggestionList,
    val resourceRepository: ZoneLookup,
) : BaseViewModel<SearchBarState, SearchCommand>(initialState = SearchBarState()) {

    var searchJob: Job? = null

    fun search(query: String) {
        // Old suggestions stay visible while the new search loads.
        updateState { SearchBarState(loading = true, placeSuggestions = it.placeSuggestions) }

        // Cancelling before relaunching stops a slower earlier search from overwriting newer
        // results.
        searchJob?.cancel(null)

        searchJob = ioCoroutineScope.launch {

            // Sources whose type is absent from the settings map are skipped.
            val searchFlows = suggestionProvider.items
                .filter { it.suggestionType in searchSuggestionsSettings }
                .map {
                    // A source only searches when the query length is within its accepted range
                    if (query.length <= it.limit && it.offset <= query.length) {
                        it.search(query)
                    } else {
                        flowOf(emptyList())
                    }
                }

            // Every merged emission replaces the state, clearing the loading flag.
            SearchSuggestionsFlow(searchFlows.toTypedArray(), searchSuggestionsSettings).collectLatest { placeSuggestions ->
                updateState { SearchBarState(placeSuggestions = placeSuggestions) }
            }
        }
    }
}
