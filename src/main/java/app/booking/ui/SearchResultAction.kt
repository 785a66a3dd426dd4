/*
 * Runs the confirm step of a search error. With search information it reruns the search through
 * onSearch; without it, it pops the navigator back and resets the screen.
 */
package app.booking.ui

import androidx.compose.runtime.MutableState
import app.meep.domain.models.search.SearchInformation
import app.transit.routedetail.ResetRef

/**
 * Action handler for Search Result.
 */
class SearchResultAction(
    private val information: SearchInformation?,
    private val onSearch: ResetRef,
    private val navigator: ReserveViewModel,
    private val screenState: MutableState<SearchState>
) : () -> Unit {
    override fun invoke() {
        if (information != null) {
            onSearch()
        } else {
            navigator.popToFirstState()
            screenState.value = SearchState.Default
        }
    }
}
