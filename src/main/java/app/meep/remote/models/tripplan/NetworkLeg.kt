package app.meep.remote.models.tripplan

import com.squareup.moshi.JsonClass

import app.meep.remote.models.NetworkTimeRange
import app.meep.remote.models.itinerary.NetworkLegFare

import java.time.OffsetDateTime

/**
 * A Leg is a part of an Itinerary that corresponds to a single mode of transport
 */
@JsonClass(generateAdapter = true)
data class NetworkLeg(
    /**
     * The date and time this leg begins.
     */
    val startTime: OffsetDateTime,

    val startTimeRange: NetworkTimeRange?,

    /**
     * The date and time this leg ends.
     */
    val endTime: OffsetDateTime?,

    /**
     * The time range in which this leg ends.
     */
    val endTimeRange: NetworkTimeRange?,

    /**
     * The Place where the leg originates.
     */
    val from: NetworkTripPlanPlace,

    /**
     * The Place where the leg ends.
     */
    val to: NetworkTripPlanPlace?,

    /**
     * The distance traveled while traversing the leg.
     */
    val distance: Double?,

    /**
     * The mode of the transport of the leg
     */
    val transportMode: String,

    /**
     * The Leg's duration
     */
    val duration: Int?,

    /**
     * The Leg's company zone id
     */
    val companyZoneId: String?,

    /**
     * The route's descriptive name
     */
    val routeAlternateName: String?,

    val routeShortName: String?,

    /**
     * The route's long name
     */
    val routeLongName: String?,

    val routeColor: String?,

    val routeType: Int?,

    val legGeometry: NetworkLegGeometry?,

    val selectedLegFare: NetworkLegFare?,

    val headsign: String?,

    val tripId: String?,

    val gamifications: List<NetworkItineraryGamification>?,

    val steps: List<NetworkStep>?,

    val avariableLegFares: List<NetworkLegFare>?
)
