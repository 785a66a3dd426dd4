/*
 * Defines the intents sent to the map, and centering on a coordinate is the only one. Because the
 * interface is sealed, a when over it needs no else branch.
 */
package jalvenia

import app.meep.domain.models.coordinate.Coordinate

sealed interface MapIntent {
    data class CenterToCoordinate(val coordinate: Coordinate) : MapIntent
}
