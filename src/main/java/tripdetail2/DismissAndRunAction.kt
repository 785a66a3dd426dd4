/*
 * Records TRIP_BACK_ANDROID on the tracker and then runs the up-navigation reference, so each call
 * is tracked before navigating.
 */
package tripdetail2

import navgraph.TripDetailUpReference
import app.tracking.events.Tracker
import app.tracking.events.TripBackAndroidEvent

internal class DismissAndRunAction(
    private val dismisser: Tracker,
    private val action: TripDetailUpReference
) : () -> Unit {
    override fun invoke() {
        dismisser.trackEvent(TripBackAndroidEvent.TRIP_BACK_ANDROID)
        action()
    }
}
