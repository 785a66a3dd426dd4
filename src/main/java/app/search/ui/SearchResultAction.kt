/*
 * Binds one search result to a callback so it can later run as a no-argument action.
 */
package app.search.ui

import app.meep.domain.models.search.SearchResult

internal class SearchResultAction(
    private val result: SearchResult, private val function: (SearchResult) -> Unit
) : () -> Unit {
    override fun invoke() {
        function(result)
    }
}
