/*
 * Grouped search results: an optional preferred result, green routes and remaining suggestions.
 */
package search2

import app.meep.domain.models.search.SearchResult

data class SearchResultsUI(
    val preferredSearch: SearchResult?,
    // Always Green routes
    val greenRoutes: ArrayList<SearchResult>,
    val suggestedRoutes: List<SearchResult>
)
