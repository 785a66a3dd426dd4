/*
 * Describes a polygon to draw from outline points, holes, fill and stroke styling.
 */
package map

import androidx.compose.ui.graphics.Color
import app.meep.domain.models.coordinate.Coordinate

data class MapPolygon(
    val points: List<Coordinate>,
    val holes: List<Any?>,
    val fillColor: Color,
    val strokeColor: Color,
    val strokeWidth: Float
)
