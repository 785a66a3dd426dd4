/*
 * Immutable search bar state: a loading flag and the current suggestions.
 */
package app.meep.search

import app.meep.domain.models.searchSuggestions.SearchSuggestion

data class SearchBarState(
    val loading: Boolean = false,
    val placeSuggestions: List<SearchSuggestion> = emptyList(),
)
