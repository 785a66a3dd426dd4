/*
 * Turns a destination text change into a destination search. The shared search state becomes a
 * DestinationSearch, and PlannerToEvent is tracked on the Tracker held as viewModel.
 */
package app.search.ui

import app.meep.domain.models.isCurrentLocation
import app.tracking.events.PlannerToEvent
import app.tracking.events.Tracker
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class DestinationTextChangeHandler(
    private val viewModel: Tracker,
    private val placesState: State<HomeSearchState>,
    private val searchState: MutableState<SearchState>
) : (String?) -> Unit {
    override fun invoke(text: String?) {
        // A current-location destination starts the search empty. Otherwise the given text is
        // used, and null counts as empty. A null destination also uses the text.
        val newText = if (placesState.value.destination?.isCurrentLocation() == true) {
            ""
        } else {
            text ?: ""
        }
        searchState.value =
            SearchState.DestinationSearch(newText)
        viewModel.trackEvent(PlannerToEvent)
    }
}
