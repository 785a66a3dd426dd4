/*
 * Forwards a pattern list to onPatternsChanged after logging the shared MarkerRouteShowMore
 * instance, so each change is tracked before the callback runs.
 */
package app.transit.routedetail

import app.meep.domain.models.stop.Pattern
import app.tracking.events.MarkerRouteShowMore
import app.tracking.events.Tracker

class PatternsCallback(
    private val eventSink: Tracker,
    private val onPatternsChanged: (List<Pattern>) -> Unit,
) : (List<Pattern>) -> Unit {
    override fun invoke(patterns: List<Pattern>) {
        eventSink.trackEvent(MarkerRouteShowMore.instance)
        onPatternsChanged(patterns)
    }
}
