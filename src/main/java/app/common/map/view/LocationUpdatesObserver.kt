/*
 * Passes locations from LocationMonitor to an optional callback. On resume it registers a listener
 * that forwards only the first location. On pause it stops updates. startListening instead
 * forwards every location. Both listeners stop updates when the monitor reports Unresolved.
 */
package app.common.map.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import location.LocationMonitor

class LocationUpdatesObserver(
    private val locationMonitor: LocationMonitor,
) : LifecycleObserver {

    /**
     * While this is null, events still arrive but are dropped.
     */
    var locationCallback: ((LocationMonitor.Event.Location) -> Unit)? = null

    // Only the first location received after connecting is passed on; it is never reset.
    private var pendingInitialUpdate = true

    fun startListening() {
        locationMonitor.startLocationUpdates { event ->
            if (event is LocationMonitor.Event.Unresolved) {
                // Inside the lambda, this is the enclosing observer, the same argument that
                // disconnectListener passes.
                locationMonitor.stopLocationUpdates(this)
            } else if (event is LocationMonitor.Event.Location) {
                locationCallback?.invoke(event)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun connectListener() {
        locationMonitor.startLocationUpdates { event ->
            if (event is LocationMonitor.Event.Unresolved) {
                locationMonitor.stopLocationUpdates(this)
            } else if (event is LocationMonitor.Event.Location) {
                if (pendingInitialUpdate) {
                    locationCallback?.invoke(event)
                    pendingInitialUpdate = false
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun disconnectListener() {
        locationMonitor.stopLocationUpdates(this)
    }
}
