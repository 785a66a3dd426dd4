/*
 * Maps a search result to its id followed by the "/suggested" segment.
 */
package app.search.ui

import app.meep.domain.models.search.SearchResult

object SuggestedRouteMapper : (SearchResult) -> String {
    override fun invoke(searchResult: SearchResult): String =
        "${searchResult.id}/suggested"
}
