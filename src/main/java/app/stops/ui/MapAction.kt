/*
 * Commands handled by CenterToCoordinateEffect: center the camera, or go to sign-in.
 */
package app.stops.ui

import app.meep.domain.models.coordinate.Coordinate

sealed interface MapAction {
    data class CenterToCoordinate(val coordinate: Coordinate) : MapAction
    data object NavigateToSignIn : MapAction
}
