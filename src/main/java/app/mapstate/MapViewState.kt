package app.mapstate

import app.meep.camera.MapController

/**
 * What the home map shows besides its markers: the camera it is drawn from.
 */
data class MapViewState(val camera: MapController)
