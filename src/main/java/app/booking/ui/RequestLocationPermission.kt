/*
 * Shows the location provider once and starts loading the current location on the IO scope. Repeat
 * calls while it is visible do nothing.
 */
package app.booking.ui

import kotlinx.coroutines.launch

class RequestLocationPermission(private val receiver: ItineraryViewModel) : () -> Unit {
    override fun invoke() {
        val permissionStateResolver = receiver.locationProvider
        if (!permissionStateResolver.visible) {
            permissionStateResolver.visible = true
            receiver.ioCoroutineScope.launch(block = LoadCurrentLocation(receiver))
        }
    }
}
