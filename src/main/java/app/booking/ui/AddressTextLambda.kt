/*
 * Callable that sends the destination's editable address text to the change callback. It passes an
 * empty string when there is none.
 */
package app.booking.ui

import app.meep.domain.models.isCurrentLocation

internal class AddressTextLambda(
    private val onAddressChanged: DestinationAddressLambda,
    private val placeInfo: SearchRoute.InitRoute
) : () -> Unit {
    override fun invoke() {
        // The current location has no address text to edit
        onAddressChanged(
            if (placeInfo.destination2?.isCurrentLocation() == true) {
                ""
            } else {
                // A null destination or a null address also sends an empty string.
                placeInfo.destination2?.address ?: ""
            }
        )
    }
}
