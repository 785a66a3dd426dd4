/*
 * Records the vehicle screen marker with the tracker each time the action runs.
 */
package app.booking.ui

import app.tracking.events.Tracker
import app.tracking.events.VehicleScreen

public class ClearSearchAction(
    private val eventSink: Tracker,
) : Function0<Unit> {
    public operator override fun invoke(): Unit {
        eventSink.trackMarker(VehicleScreen)
    }
}
