/*
 * Turns a result-type callback into a no-argument click action that always selects RECOMMENDED.
 */
package app.search.filters

import app.meep.domain.models.search.SearchResultType

class OnRecommendedClicked(private val onSelect: (SearchResultType) -> Unit) : () -> Unit {
    override fun invoke() {
        onSelect(SearchResultType.RECOMMENDED)
    }

}
