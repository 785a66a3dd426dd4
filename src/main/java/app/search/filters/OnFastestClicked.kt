/*
 * Turns a result-type callback into a no-argument click action that always selects FASTEST.
 */
package app.search.filters

import app.meep.domain.models.search.SearchResultType

class OnFastestClicked(private val onSelect: (SearchResultType) -> Unit) : () -> Unit {
    override fun invoke() {
        onSelect(SearchResultType.FASTEST)
    }

}
