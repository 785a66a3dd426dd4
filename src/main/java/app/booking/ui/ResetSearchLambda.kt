package app.booking.ui

import androidx.compose.runtime.MutableState
import app.tracking.events.Destination2
import app.tracking.events.Tracker

/**
 * Resets the search bar to open with no results shown, then records the tracking event.
 */
internal class ResetSearchLambda(
    private val eventSink: Tracker,
    private val stateHolder: MutableState<SearchBarState>
) : () -> Unit {
    override fun invoke() {
        stateHolder.value = SearchBarState.SearchBarOpen(isDisplayingResults = false)
        eventSink.trackEvent(Destination2)
    }
}
