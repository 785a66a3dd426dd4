package app.transit.ui2

import androidx.compose.ui.graphics.Color

/**
 * Colour and pattern of a trip item's line.
 */
data class TripItemLineStyle(
    val color:   Color,
    val pattern: LegType

) {

    override fun toString(): String =
        "TripItemLineStyle(color=" + color + ", pattern=" + pattern + ")"
}
