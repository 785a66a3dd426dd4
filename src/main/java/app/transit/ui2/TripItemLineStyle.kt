package app.transit.ui2

/**
 * Colour and pattern of a trip item's line.
 */
data class TripItemLineStyle(
    val color:   Long,
    val pattern: LegType

) {

    // The colour is written the way a Color value prints itself.
    override fun toString(): String =
        "TripItemLineStyle(color=" + u0.f0_2.i(color) + ", pattern=" + pattern + ")"
}
