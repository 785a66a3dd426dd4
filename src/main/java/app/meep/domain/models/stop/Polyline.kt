/*
 * Route shape as coordinate points, with an optional levels string and length.
 */
package app.meep.domain.models.stop

import app.meep.domain.models.coordinate.Coordinate

data class Polyline(
    val points: List<Coordinate>?,
    val levels: String?,
    val length: Int?
)
