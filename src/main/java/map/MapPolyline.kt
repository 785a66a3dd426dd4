/*
 * Describes a line through ordered points in one colour, with an optional pattern.
 */
package map

import androidx.compose.ui.graphics.Color
import app.meep.domain.models.coordinate.Coordinate

data class MapPolyline(
    val points: List<Coordinate>,
    val color: Color,
    val pattern: List<PatternItem>? = null
)
