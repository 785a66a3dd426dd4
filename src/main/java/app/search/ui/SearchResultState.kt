/*
 * Holds UI state for search results: the results, a loading flag and an error. They default to
 * null, false and null.
 */
package app.search.ui

import search2.SearchResultsUI

data class SearchResultState(
    val searchResults: SearchResultsUI? = null,
    val isLoading: Boolean = false,
    val errorException: Exception? = null
)
