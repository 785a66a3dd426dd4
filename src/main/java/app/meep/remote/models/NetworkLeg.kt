/*
 * Describes one leg of a remote trip plan as plain data. It holds start and end instants with
 * optional ranges, the from and to places, distance, duration and the transport classification.
 */
package app.meep.remote.models

import app.meep.domain.models.HexColor
import app.meep.domain.models.companyZone.TransportCategory
import app.meep.domain.models.companyZone.TransportFilterCategory
import app.meep.domain.models.companyZone.TransportMode
import java.time.Instant

/**
 * The mode is kept both as the raw string and as a TransportMode. Route names, colour, geometry,
 * fare, trip and steps are nullable, so readers must handle their absence.
 */
data class NetworkLeg(
    val startTime: Instant,
    val startTimeRange: NetworkInstantRange?,
    val endTime: Instant,
    val endTimeRange: NetworkInstantRange?,
    val from: NetworkTripPlanPlace,
    val to: NetworkTripPlanPlace,
    val distance: Double,
    val mode: String,
    val transportMode: TransportMode,
    val duration: Int,
    val companyZoneId: String?,
    val transportCategory: TransportCategory,
    val transportFilterCat: TransportFilterCategory,
    val route: String,
    val routeShortName: String?,
    val routeLongName: String?,
    val routeColor: HexColor?,
    val routeType: Int?,
    val legGeometry: NetworkLegGeometry?,
    val selectedLegFare: NetworkLegFare?,
    val headsign: String?,
    val tripId: String?,
    val gamifications: List<NetworkItineraryGamification>?,
    val steps: List<NetworkStep>?
)
