/*
 * No-argument callback that passes the selected place's coordinate to onCoordinate. It does
 * nothing when there is no place or the place has no coordinate.
 */
package app.compose.screens

import app.campaign.viewmodel.PlaceSelectorState
import app.meep.domain.models.coordinate.Coordinate

class PlaceCoordinateAction(private val place: PlaceSelectorState, private val onCoordinate: (Coordinate) -> Unit) : () -> Unit {
    override fun invoke() {
        // The place is read from the state each time this runs, not when the action is built.
        val place = place.place
        if (place == null) {
            return
        }
        val coordinate = place.coordinate
        if (coordinate == null) {
            return
        }
        val coordinateSelected = onCoordinate
        coordinateSelected.invoke(coordinate)
    }
}
