package app.search.ui

import search2.SearchResultsUi

/**
 * Every field defaults, so an empty instance means no results, not loading, no error.
 */
data class SearchResultState(
    val searchResults: SearchResultsUi? = null,
    val isLoading: Boolean = false,
    val errorException: Exception? = null
)
