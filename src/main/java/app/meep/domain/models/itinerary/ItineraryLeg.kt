/*
 * Models one leg of an itinerary as a sealed hierarchy of five serializable data classes, each
 * supplying the shared times, places, distance, route points and fare lists. Car and walking legs
 * take their color from a constant. Legs under CompanyZoneLeg carry a company zone that supplies
 * the color unless a subclass overrides it, as the transit leg does with its route color. Callers
 * shift a leg's schedule through copyWithTimes, which each subclass implements with its own
 * data-class copy, so the leg kind and every other field stay unchanged. allCoordinates joins both
 * endpoints and the intermediate points into one coordinate list.
 */
package app.meep.domain.models.itinerary

import app.meep.domain.models.Fare
import app.meep.domain.models.Place
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.gamification.GamificationScore
import app.meep.domain.models.image.HexColor
import app.meep.domain.models.parking.ItineraryLegResource
import app.meep.domain.models.time.TimeRange
import java.io.Serializable
import java.time.OffsetDateTime

/**
 * Being sealed, a when over a leg can list every kind exhaustively, and the abstract
 * CompanyZoneLeg counts as one of those kinds.
 */
sealed class ItineraryLeg : Serializable {
    abstract val startTime: OffsetDateTime
    abstract val startTimeRange: TimeRange?
    abstract val endTime: OffsetDateTime
    abstract val endTimeRange: TimeRange?
    abstract val from: Place
    abstract val to: Place
    abstract val distance: Double
    abstract val durationSecs: Int
    abstract val selectedLegFare: LegFare?
    abstract val points: List<Coordinate>
    abstract val gamificationScore: GamificationScore?
    abstract val availableLegFares: List<LegFare>
    abstract val allLegFares: List<LegFare>
    abstract val resource: ItineraryLegResource?
    abstract val canBePaid: Boolean
    abstract val color: HexColor

    /**
     * Returns null whenever selectedLegFare is null; otherwise it yields that fare's own fare.
     */
    fun getFare(): Fare? = selectedLegFare?.fare

    /**
     * The defaults are the leg's current times, so passing only endTime keeps startTime. Overrides
     * inherit these defaults, and startTimeRange and endTimeRange are carried over untouched.
     */
    abstract fun copyWithTimes(
        startTime: OffsetDateTime = this.startTime,
        endTime: OffsetDateTime = this.endTime,
    ): ItineraryLeg

    data class CarLeg(
        override val startTime: OffsetDateTime,
        override val startTimeRange: TimeRange?,
        override val endTime: OffsetDateTime,
        override val endTimeRange: TimeRange?,
        override val from: Place,
        override val to: Place,
        override val distance: Double,
        override val durationSecs: Int,
        override val selectedLegFare: LegFare?,
        override val points: List<Coordinate>,
        override val gamificationScore: GamificationScore?,
        override val availableLegFares: List<LegFare>,
        override val allLegFares: List<LegFare>,
        override val resource: ItineraryLegResource?,
    ) : ItineraryLeg() {
        /**
         * Car legs are never payable, even when a selected fare is present.
         */
        override val canBePaid = false
        override val color = COLOR

        companion object {
            /**
             * Kept in the companion so callers can read the car color without a leg instance;
             * every car leg reports this same value.
             */
            val COLOR = CAR_LEG_COLOR
        }

        override fun copyWithTimes(
            startTime: OffsetDateTime, endTime: OffsetDateTime
        ) = copy(startTime = startTime, endTime = endTime)
    }

    // Leg served by a company zone; its color comes from the zone's cluster
    abstract class CompanyZoneLeg : ItineraryLeg() {
        abstract val companyZone: CompanyZone
        /**
         * A getter, not a stored value, so the color is read from the zone on each access.
         */
        override val color: HexColor get() = companyZone.clusterColor
    }

    data class OtherLeg(
        override val startTime: OffsetDateTime,
        override val startTimeRange: TimeRange?,
        override val endTime: OffsetDateTime,
        override val endTimeRange: TimeRange?,
        override val from: Place,
        override val to: Place,
        override val companyZone: CompanyZone,
        override val distance: Double,
        override val durationSecs: Int,
        override val selectedLegFare: LegFare?,
        override val points: List<Coordinate>,
        override val gamificationScore: GamificationScore?,
        override val availableLegFares: List<LegFare>,
        override val allLegFares: List<LegFare>,
        override val resource: ItineraryLegResource?,
    ) : CompanyZoneLeg() {
        /**
         * Payable, unlike the car, walking and airport legs.
         */
        override val canBePaid = true

        /**
         * Because Kotlin prefers a candidate that needs no defaulted arguments, a call with just
         * two times resolves here, not to the overload below.
         */
        override fun copyWithTimes(
            startTime: OffsetDateTime, endTime: OffsetDateTime
        ) = copy(startTime = startTime, endTime = endTime)

        /**
         * Chosen only when a caller passes at least one range. A range that is left out keeps its
         * current value, so copyWithTimes(s, e, startTimeRange = r) replaces only the start range.
         */
        fun copyWithTimes(
            startTime: OffsetDateTime,
            endTime: OffsetDateTime,
            startTimeRange: TimeRange? = this.startTimeRange,
            endTimeRange: TimeRange? = this.endTimeRange,
        ): ItineraryLeg = copy(
            startTime = startTime, startTimeRange = startTimeRange,
            endTime = endTime, endTimeRange = endTimeRange,
        )
    }

    data class TransitLeg(
        override val startTime: OffsetDateTime,
        override val startTimeRange: TimeRange?,
        override val endTime: OffsetDateTime,
        override val endTimeRange: TimeRange?,
        override val from: Place,
        override val to: Place,
        override val companyZone: CompanyZone,
        override val distance: Double,
        override val durationSecs: Int,
        override val selectedLegFare: LegFare?,
        override val points: List<Coordinate>,
        override val gamificationScore: GamificationScore?,
        override val availableLegFares: List<LegFare>,
        override val allLegFares: List<LegFare>,
        override val resource: ItineraryLegResource?,
        val route: TransitRoute,
        val fromStopIndex: Int,
        val toStopIndex: Int,
        val tripId: String,
        val isOnDemand: Boolean,
    ) : CompanyZoneLeg() {
        /**
         * Payable, the same as OtherLeg.
         */
        override val canBePaid = true
        /**
         * Read once at construction from the zone, so it is fixed for this instance.
         */
        val transportType = companyZone.transportType
        /**
         * Overrides the zone's cluster color, so transit legs are drawn in their route's color.
         */
        override val color: HexColor get() = route.color

        override fun copyWithTimes(
            startTime: OffsetDateTime,
            endTime: OffsetDateTime
        ) = copy(startTime = startTime, endTime = endTime)
    }

    data class TransitHubAirportLeg(
        override val startTime: OffsetDateTime,
        override val startTimeRange: TimeRange?,
        override val endTime: OffsetDateTime,
        override val endTimeRange: TimeRange?,
        override val from: Place,
        override val to: Place,
        override val companyZone: CompanyZone,
        override val distance: Double,
        override val durationSecs: Int,
        override val selectedLegFare: LegFare?,
        override val points: List<Coordinate>,
        override val gamificationScore: GamificationScore?,
        override val availableLegFares: List<LegFare>,
        override val allLegFares: List<LegFare>,
        override val resource: ItineraryLegResource?,
        val flightNumber: String?,
    ) : CompanyZoneLeg() {
        /**
         * Not payable, even though it has a company zone and fare lists.
         */
        override val canBePaid = false

        override fun copyWithTimes(
            startTime: OffsetDateTime,
            endTime: OffsetDateTime
        ) = copy(startTime = startTime, endTime = endTime)
    }

    data class WalkingLeg(
        override val startTime: OffsetDateTime,
        override val startTimeRange: TimeRange?,
        override val endTime: OffsetDateTime,
        override val endTimeRange: TimeRange?,
        override val from: Place,
        override val to: Place,
        override val distance: Double,
        override val durationSecs: Int,
        override val selectedLegFare: LegFare?,
        override val points: List<Coordinate>,
        override val gamificationScore: GamificationScore?,
        override val availableLegFares: List<LegFare>,
        override val allLegFares: List<LegFare>,
        override val resource: ItineraryLegResource?,
        val isTransfer: Boolean,
    ) : ItineraryLeg() {
        /**
         * Walking legs, including transfers, are never payable.
         */
        override val canBePaid = false
        override val color = COLOR

        companion object {
            /**
             * Shared by every walking leg and readable without an instance, as with the car color.
             */
            val COLOR = WALKING_LEG_COLOR
        }

        /**
         * Keeps isTransfer and both time ranges as they were.
         */
        override fun copyWithTimes(
            startTime: OffsetDateTime,
            endTime: OffsetDateTime
        ) = copy(startTime = startTime, endTime = endTime)
    }

    /**
     * Built anew on each access. With from at A, points [p1, p2] and to at B it yields [A, p1, p2,
     * B]; with empty points it yields [A, B]. Endpoints already present in points are not removed,
     * so they would appear twice.
     */
    val allCoordinates: List<Coordinate>
        get() = listOf(from.coordinate) +
                points +
                to.coordinate
}
