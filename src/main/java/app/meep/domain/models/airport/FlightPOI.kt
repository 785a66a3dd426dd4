/*
 * Models an airport point of interest, either with a name only or with full location data. The
 * Flight extensions keep only Detailed entries when they need a coordinate or level.
 */
package app.meep.domain.models.airport

import app.meep.domain.models.coordinate.Coordinate
import java.io.Serializable

sealed class FlightPOI : Serializable {
    abstract val name: String

    data class Basic(
        override val name: String
    ) : FlightPOI()

    data class Detailed(
        override val name: String,
        val id: String,
        val code: String,
        val coordinate: Coordinate,
        val level: Int,
        val address: String,
        val realTimeData: Boolean,
        val companyZoneId: String
    ) : FlightPOI()
}
