/*
 * Serializable latitude/longitude pair that treats the point 0.0, 0.0 as the empty value.
 */
package app.meep.domain.models.coordinate

import java.io.Serializable

data class Coordinate(val lat: Double, val lon: Double) : Serializable {
    companion object {
        val empty: Coordinate
            get() = Coordinate(0.0, 0.0)
    }

    /**
     * A real point at exactly 0.0, 0.0 also reads as empty.
     */
    val isEmpty: Boolean
        get() = lat == 0.0 && lon == 0.0
    val isNotEmpty: Boolean
        get() = !isEmpty
}
