/*
 * Wraps a close action so that the route-close marker event is tracked before closing.
 */
package app.routedetail

import app.tracking.events.MarkerRouteClose
import app.tracking.events.Tracker

internal fun Tracker.createMapLocationLambda(
    close: () -> Unit,
): () -> Unit {
    return {
        trackEvent(MarkerRouteClose.instance)
        close()
    }
}
