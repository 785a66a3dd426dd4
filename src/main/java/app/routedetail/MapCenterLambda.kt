/*
 * Wraps a centring action so that each call records the route-back marker event before centring.
 */
package app.routedetail

import app.tracking.events.MarkerRouteBack
import app.tracking.events.Tracker

internal fun Tracker.createMapCenterLambda(centerRoute: () -> Unit): () -> Unit {
    return {
        trackEvent(MarkerRouteBack.MARKER_ROUTE_BACK)
        centerRoute()
    }
}
