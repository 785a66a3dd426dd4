/*
 * Turns a result-type callback into a no-argument click action that always selects
 * FEWER_TRANSFERS.
 */
package app.search.filters

import app.meep.domain.models.search.SearchResultType

class OnFewerTransfersClicked(private val onSelect: (SearchResultType) -> Unit) : () -> Unit {
    override fun invoke() {
        onSelect(SearchResultType.FEWER_TRANSFERS)
    }

}
