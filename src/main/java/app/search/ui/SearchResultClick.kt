/*
 * Binds one search result to a callback, so invoking it with no arguments passes that result on.
 */
package app.search.ui

import app.meep.domain.models.search.SearchResult

internal class SearchResultClick(private val result: SearchResult, private val callback: (SearchResult) -> Unit) : () -> Unit {

    override fun invoke() {
        return callback(result)
    }
}
