/*
 * Passes the origin's address to the selection callback, or an empty string when the origin is the
 * current location or is null.
 */
package app.booking.ui

import app.meep.domain.models.isCurrentLocation

class PlaceAddressAction(
    private val onAddressChange: PlaceSelection,
    private val state: SearchRoute.InitRoute
) : () -> Unit {

    override fun invoke(): Unit =
        onAddressChange(
            if (state.origin2?.isCurrentLocation() == true) ""
            else state.origin2?.address.orEmpty()
        )
}
