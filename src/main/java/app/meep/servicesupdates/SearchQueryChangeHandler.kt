package app.meep.servicesupdates

import app.tracking.events.MoreInfoClick
import app.tracking.events.Tracker

/**
 * Tracks a more-info click, then forwards the given value to the detail navigation.
 */
internal class SearchQueryChangeHandler(
    private val eventHandler: Tracker,
    private val onQueryChange: ServiceUpdateDetailNavigation
) : Function1<String, Unit> {

    /**
     * Tracking happens before forwarding, so the click is recorded even if the navigation call
     * throws.
     */
    override fun invoke(searchQuery: String) {
        eventHandler.trackEvent(MoreInfoClick)
        onQueryChange.invoke(searchQuery)
    }
}
