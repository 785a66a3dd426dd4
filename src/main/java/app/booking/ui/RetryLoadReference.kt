/*
 * Starts loading the current location again with no visibility guard, so each call launches
 * another load.
 */
package app.booking.ui

import kotlinx.coroutines.launch

class RetryLoadReference(private val receiver: ItineraryViewModel) : () -> Unit {
    override fun invoke() {
        receiver.ioCoroutineScope.launch(block = LoadCurrentLocation(receiver))
    }
}
