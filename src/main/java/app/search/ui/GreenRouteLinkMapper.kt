/*
 * Builds a link path by appending "/greenRoutes" to a search result's id.
 */
package app.search.ui

import app.meep.domain.models.search.SearchResult

internal object GreenRouteLinkMapper : (SearchResult) -> String {
    override fun invoke(
        result: SearchResult
    ) = "${result.id}/greenRoutes"
}
