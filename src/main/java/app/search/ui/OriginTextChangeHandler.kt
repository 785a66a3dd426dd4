/*
 * Turns an origin text change into an origin search. The shared search state becomes an
 * OriginSearch, and PlannerFrom is tracked on the Tracker held as viewModel.
 */
package app.search.ui

import app.meep.domain.models.isCurrentLocation
import app.tracking.events.PlannerFrom
import app.tracking.events.Tracker
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class OriginTextChangeHandler(
    private val viewModel: Tracker,
    private val placesState: State<HomeSearchState>,
    private val searchState: MutableState<SearchState>
) : (String?) -> Unit {
    override fun invoke(text: String?) {
        // A current-location origin starts the search empty. Otherwise the text is used, and null
        // counts as empty. A null origin uses the text.
        val newText = if (placesState.value.origin?.isCurrentLocation() == true) {
            ""
        } else {
            text ?: ""
        }
        searchState.value =
            SearchState.OriginSearch(newText)
        viewModel.trackEvent(PlannerFrom)
    }
}
