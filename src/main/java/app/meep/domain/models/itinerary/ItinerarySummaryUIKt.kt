/*
 * Turns either a search result or a stored itinerary into one summary model for display, and
 * provides a fixed sample summary. Both mappers build the promotion flag the same way: it is true
 * when any leg holds a valid promotion discount or the fare itself reports one. That flag is
 * packed into a PriceUI next to the fare. The search-result path also carries hourly and daily
 * parking fares, while the itinerary path first converts each leg to its UI form.
 */
package app.meep.domain.models.itinerary

import app.meep.domain.models.Place
import app.meep.domain.models.fares.PriceUI
import app.meep.domain.models.fares.fakePriceUI
import app.meep.domain.models.search.SearchResult
import java.time.OffsetDateTime

fun SearchResult.toItinerarySummaryUI(): ItinerarySummaryUI {
    val hasPromotionDiscount = itineraryLegs.any { leg -> leg.promotionDiscount?.isValid() == true } ||
        (price?.hasPromotionDiscount == true)
    return ItinerarySummaryUI(
        co2Emissions = co2Emissions,
        destination = to,
        durationSeconds = durationSeconds.toInt(),
        legs = itineraryLegs,
        origin = from,
        startDate = start,
        endDate = end,
        gamificationScore = gamificationScore,
        price = PriceUI(
            fare = price,
            farePerHourParking = parkingFarePerHour,
            farePerDayParking = parkingFarePerDay,
            hasPromotion = hasPromotionDiscount
        )
    )
}

fun Itinerary.toItinerarySummaryUI(): ItinerarySummaryUI {

    // Legs are mapped first so that the promotion check runs on the UI legs, which are the same
    // ones stored in the summary.
    val legsUI = legs.map { it.toItineraryLegUI() }
    val hasPromotionDiscount = legsUI.any { leg -> leg.promotionDiscount?.isValid() == true } ||
        (fare?.hasPromotionDiscount == true)
    return ItinerarySummaryUI(
        co2Emissions = co2Emissions,
        destination = destination,
        durationSeconds = duration,
        startDate = startTime,
        endDate = endTime,
        gamificationScore = gamificationScore,
        legs = legsUI,
        origin = origin,
        price = PriceUI(fare = fare, hasPromotion = hasPromotionDiscount)
    )
}

/**
 * OffsetDateTime.now() runs once, when this value is first initialised, so start and end are
 * almost identical and never change afterwards.
 */
val fakeItinerarySummaryUI = ItinerarySummaryUI(
    co2Emissions = 1.234,
    destination = Place.EMPTY,
    durationSeconds = 1234,
    startDate = OffsetDateTime.now(),
    endDate = OffsetDateTime.now(),
    gamificationScore = null,
    legs = listOf(fakeWalkingItineraryLegUI, fakeCarItineraryLegUI),
    origin = Place.EMPTY,
    price = fakePriceUI
)
