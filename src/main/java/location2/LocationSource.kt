package location2

import app.meep.domain.models.coordinate.Coordinate
import sl.o_2

interface LocationSource {
    /**
     * Null when no current fix is available; lastKnownLocation may still return one.
     */
    fun currentLocation(): Coordinate?

    fun originRange(): o_2

    fun destinationRange(): o_2

    fun isLocationEnabled(): Boolean

    fun lastKnownLocation(): Coordinate?
}
