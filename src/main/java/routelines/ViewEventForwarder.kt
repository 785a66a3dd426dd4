/*
 * Passes each Tracker.Event it receives to the held Tracker's trackEvent; it serves as
 * RouteListContent's search callback.
 */
package routelines

import app.tracking.events.Tracker
import kotlin.jvm.internal.Lambda

class ViewEventForwarder(
    private val viewModel: Tracker,
) : Lambda<Unit>(1), Function1<Tracker.Event, Unit> {
    override fun invoke(event: Tracker.Event) {
        viewModel.trackEvent(event)
    }
}
