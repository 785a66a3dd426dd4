/*
 * Models one trip's live state and derives, at construction, the pickup and dropoff times to show
 * for it. Both derived times follow the same order of sources, chosen by status: first the
 * itinerary's first on-demand leg plus its expected awaiting time, then the current clock plus a
 * reported ETA, then explicit times, and last the reserve's dates. Whenever the chosen source
 * yields null, the explicit time and then the reserve date are used instead.
 */
package app.meep.domain.models.tripplan

import app.meep.domain.models.Fare
import app.meep.domain.models.MeepResource
import app.meep.domain.models.TypeOfPassenger
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.itinerary.Itinerary
import app.meep.domain.models.itinerary.ItineraryLeg
import app.meep.domain.models.itinerary.isOnDemand
import app.meep.domain.models.reserve.Reserve
import java.io.Serializable
import java.time.OffsetDateTime

data class TripStatus(
    val active: Boolean = false,
    /** Estimated CO2 equivalent. */
    val co2eq: Double?,
    val code: String?,
    val companyZone: CompanyZone?,
    val distance: Double,
    /** assigned driver and their info */
    val driver: Driver?,
    val dropoff: Coordinate,
    /** ETA used for calculate [dropoffDateTime], in seconds. */
    val dropoffEta: Int?,
    val dropoffTime: OffsetDateTime?,
    val earliestDropoffTime: OffsetDateTime?,
    val earliestPickupTime: OffsetDateTime?,
    val itinerary: Itinerary?,
    val latestDropoffTime: OffsetDateTime?,
    val latestPickupTime: OffsetDateTime?,
    val passengers: Int?,
    val phone: String,
    val pickup: Coordinate,
    /** ETA used for calculate [pickupDateTime], in seconds. */
    val pickupEta: Int?,
    val pickupTime: OffsetDateTime?,
    /** fare applied in trip */
    val price: Fare?,
    /** Reserve assigned in this trip. */
    val reserve: Reserve?,
    val reserveToken: String,
    /** assigned resource and their info */
    val resource: MeepResource.Item.Single?,
    val status: Status,
    /** Message to be showed in the trip */
    val statusMessage: String,
    val typeOfPassenger: TypeOfPassenger
) : Serializable {

    /**
     * Declared in the class body, so these values are not part of equals, hashCode or the
     * component functions; copy() runs init again and reads the clock anew.
     */
    val pickupDateTime: OffsetDateTime?
    val dropoffDateTime: OffsetDateTime?

    init {
        // When the chosen branch yields null, for example an OnItsWay trip with no pickupEta, the
        // trailing elvis falls back to pickupTime and then to reserve.startDate.
        pickupDateTime = when {
            // Leg start 10:00 with expectedAwaitingTime 300 gives 10:05; without a fare or
            // awaiting time it stays 10:00.
            status == Status.Pending || status == Status.Scheduled || status == Status.Accepted ->
                onDemandItineraryLeg()?.startTime
                    ?.let { startDate ->
                        val extraSecondsFromLeg = onDemandItineraryLeg()?.selectedLegFare?.expectedAwaitingTime
                        (if (onDemandItineraryLeg() == null || onDemandItineraryLeg()?.selectedLegFare == null || extraSecondsFromLeg == null) {
                            // Null here selects the unadjusted start time through the elvis below.
                            null
                        } else {
                            startDate.plusSeconds(extraSecondsFromLeg.toLong())
                        }) ?: startDate
                    }

            // The result is fixed at construction and does not move as time passes.
            status == Status.OnItsWay ->
                OffsetDateTime.now().let { now ->
                    pickupEta?.let { now.plusSeconds(it.toLong()) }
                }

            // Reached only for statuses not matched above.
            pickupTime != null -> pickupTime

            reserve != null -> reserve.startDate

            else -> null
        } ?: if (pickupTime == null) reserve?.startDate else pickupTime

        // Works like pickupDateTime, but the ETA branch also covers GoToPickupPoint, InPickUpPoint
        // and InProgress.
        dropoffDateTime = when {
            status == Status.Pending || status == Status.Scheduled || status == Status.Accepted ->
                onDemandItineraryLeg()?.endTime
                    ?.let { endDate ->
                        val extraSecondsFromLeg = onDemandItineraryLeg()?.selectedLegFare?.expectedAwaitingTime
                        (if (onDemandItineraryLeg() == null || onDemandItineraryLeg()?.selectedLegFare == null || extraSecondsFromLeg == null) {
                            null
                        } else {
                            endDate.plusSeconds(extraSecondsFromLeg.toLong())
                        }) ?: endDate
                    }

            status == Status.OnItsWay ||
                status == Status.GoToPickupPoint ||
                status == Status.InPickUpPoint ||
                status == Status.InProgress ->
                OffsetDateTime.now().let { now ->
                    dropoffEta?.let { now.plusSeconds(it.toLong()) }
                }

            dropoffTime != null -> dropoffTime

            reserve != null -> reserve.endDate

            else -> null
        } ?: if (dropoffTime == null) reserve?.endDate else dropoffTime
    }

    /**
     * Returns null when the itinerary or its legs are missing, or when no leg is on demand; any
     * later on-demand legs are ignored.
     */
    private fun onDemandItineraryLeg(): ItineraryLeg? =
        itinerary?.legs?.firstOrNull { it.isOnDemand() }
}
