/*
 * Records TRIP_BACK on the tracker and then runs the up-navigation reference; the map screen's top
 * button uses this to navigate up.
 */
package tripdetail2

import navgraph.TripDetailUpReference
import app.tracking.events.Tracker
import app.tracking.events.TripBackEvent

internal class DismissCallbackAction(
    private val dismisser: Tracker,
    private val action: TripDetailUpReference
) : () -> Unit {
    override fun invoke() {
        dismisser.trackEvent(TripBackEvent.TRIP_BACK)
        action()
    }
}
