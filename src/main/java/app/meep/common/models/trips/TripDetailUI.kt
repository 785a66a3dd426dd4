/*
 * Flattens either a whole Reserve or one ReserveLeg into TripDetailUI, a Serializable snapshot for
 * the trip detail view. The reserve path takes passengers and itinerary legs from the first
 * itinerary of its trip plan, while the leg path leaves legs empty. The derived values
 * isTransitOnDemand and duration read only the snapshot's own fields, and fakeTripDetailUI
 * supplies a ready-built sample.
 */
package app.meep.common.models.trips

import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.Fare
import app.meep.domain.models.Place
import app.meep.domain.models.itinerary.ItineraryLegUI
import app.meep.domain.models.reserve.CompanyZoneLegReserve
import app.meep.domain.models.reserve.Reserve
import java.io.Serializable
import java.time.OffsetDateTime
import app.meep.domain.models.fakeFare
import app.meep.domain.models.fakePlace
import app.meep.domain.models.itinerary.ItineraryLeg
import app.meep.domain.models.itinerary.fakeItinerary
import app.meep.domain.models.itinerary.toItineraryLegUI
import app.meep.domain.models.reserve.ReserveLeg
import app.meep.domain.models.reserve.companyZoneLegReserve

data class TripDetailUI(
    val companyZoneLegReserve: CompanyZoneLegReserve?,
    val endDate: OffsetDateTime?,
    val fare: Fare?,
    val hasAppliedPromotion: Boolean,
    val from: Place?,
    val hasExternalInvoice: Boolean,
    val hasInternalInvoice: Boolean,
    val isCancelled: Boolean,
    val fullyCancelled: Boolean,
    val startDate: OffsetDateTime?,
    val state: Reserve.State,
    val passengers: Int?,
    val to: Place?,
    val itineraryLegs: List<ItineraryLegUI>,
    val elvaNix: List<CompanyZone>
) : Serializable {
    /**
     * Computed once at construction and true when any transit company-zone leg is on demand. With
     * no legs, as when built from a ReserveLeg, it is false.
     */
    val isTransitOnDemand = itineraryLegs.filterIsInstance<ItineraryLegUI.CompanyZoneLegUI.Transit>()
        .any { it.isOnDemand }
}

/**
 * Builds the detail for a single leg, so legs stay empty and passengers come from the caller. The
 * invoice and promotion flags read false when companyZoneLegReserve is null, and elvaNix
 * holds at most this leg's one zone.
 */
fun ReserveLeg.toTripDetailUI(passengers: Int?) = TripDetailUI(
    companyZoneLegReserve = companyZoneLegReserve,
    endDate = endDate,
    fare = fare,
    hasAppliedPromotion = companyZoneLegReserve?.hasAppliedPromotion == true,
    from = from,
    hasExternalInvoice = companyZoneLegReserve?.hasExternalInvoice == true,
    hasInternalInvoice = companyZoneLegReserve?.hasInternalInvoice == true,
    isCancelled = fullyCancelled,
    fullyCancelled = fullyCancelled,
    startDate = startDate,
    state = state,
    passengers = passengers,
    to = to,
    itineraryLegs = emptyList(),
    elvaNix = listOfNotNull(companyZone),
)

/**
 * Unlike the leg version, promotion comes from the reserve itself, and passengers and legs come
 * from the trip plan. Passengers are null and legs are empty when the plan is absent.
 */
fun Reserve.toTripDetailUI() = TripDetailUI(
    companyZoneLegReserve = companyZoneLegReserve,
    endDate = endDate,
    fare = fare,
    hasAppliedPromotion = hasAppliedPromotion,
    from = from,
    hasExternalInvoice = companyZoneLegReserve?.hasExternalInvoice == true,
    hasInternalInvoice = companyZoneLegReserve?.hasInternalInvoice == true,
    isCancelled = fullyCancelled,
    fullyCancelled = fullyCancelled,
    startDate = startDate,
    state = state,
    passengers = tripPlanResult?.passengers,
    to = to,
    itineraryLegs = tripPlanResult?.itineraries?.firstOrNull()?.legs?.map(ItineraryLeg::toItineraryLegUI) ?: emptyList(),
    elvaNix = elvaNix
)

/**
 * Whole seconds between start and end, or null if either is missing. For example, 10:00:00 to
 * 10:01:30 gives 90, and an end before the start gives a negative value.
 */
val TripDetailUI.duration: Long?
    get() = if (startDate == null || endDate == null) null else endDate.toEpochSecond() - startDate.toEpochSecond()

/**
 * Both dates call now() at creation, with the end taken first, so duration comes out near 61
 * seconds.
 */
val fakeTripDetailUI = TripDetailUI(
    companyZoneLegReserve = null,
    endDate = OffsetDateTime.now().plusSeconds(61),
    fare = fakeFare,
    hasAppliedPromotion = false,
    from = fakePlace,
    hasExternalInvoice = true,
    hasInternalInvoice = true,
    isCancelled = false,
    fullyCancelled = true,
    startDate = OffsetDateTime.now(),
    state = Reserve.State.Finished,
    passengers = 1,
    to = fakePlace,
    itineraryLegs = fakeItinerary.legs.map(ItineraryLeg::toItineraryLegUI),
    elvaNix = emptyList(),
)
