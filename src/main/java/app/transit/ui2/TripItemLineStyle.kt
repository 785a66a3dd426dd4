package app.transit.ui2

import androidx.compose.ui.graphics.Color

/**
 * Colour and pattern of a trip item's line.
 */
data class TripItemLineStyle(
    val color:   Long,
    val pattern: LegType

) {

    // The colour is written the way a Color value prints itself.
    override fun toString(): String =
        "TripItemLineStyle(color=" + Color(color.toULong()) + ", pattern=" + pattern + ")"
}
