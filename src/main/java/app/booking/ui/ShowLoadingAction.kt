/*
 * Switches the search bar state to SearchBar(true), then records an OdOrigin event with the
 * tracker.
 */
package app.booking.ui

import androidx.compose.runtime.MutableState
import app.tracking.events.OdOrigin
import app.tracking.events.Tracker

/**
 * Action handler for Show Loading Action.
 */
class ShowLoadingAction(
    private val eventSink: Tracker,
    private val screenState: MutableState<SearchBarState>
) : () -> Unit {
    override fun invoke() {
        screenState.value = SearchBarState.SearchBar(true)
        eventSink.trackEvent(OdOrigin)
    }
}
