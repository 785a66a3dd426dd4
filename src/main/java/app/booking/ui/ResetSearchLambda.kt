package app.booking.ui

import androidx.compose.runtime.MutableState
import app.tracking.events.OdDestination
import app.tracking.events.Tracker

/**
 * Opens the search bar for the destination (not the origin), then records the destination event.
 */
internal class ResetSearchLambda(
    private val eventSink: Tracker,
    private val stateHolder: MutableState<SearchBarState>
) : () -> Unit {
    override fun invoke() {
        stateHolder.value = SearchBarState.SearchBar(isOrigin = false)
        eventSink.trackEvent(OdDestination)
    }
}
