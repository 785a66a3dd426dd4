/*
 * Holds a display summary of one itinerary and builds it from either a search result or a domain
 * Itinerary. Both builders copy places, times, emissions and score. They mark the price as
 * promoted when any leg has a valid promotion discount or the fare itself reports one. A fixed
 * sample instance is also defined.
 */
package app.meep.common.models.itineraries

import app.meep.common.models.ItineraryLegUI
import app.meep.common.models.PriceUI
import app.meep.domain.models.Place
import app.meep.domain.models.gamification.GamificationScore
import java.time.OffsetDateTime
import app.meep.common.models.fakeCarItineraryLegUI
import app.meep.common.models.fakePriceUI
import app.meep.common.models.fakeWalkingItineraryLegUI
import app.meep.common.models.search.SearchResult
import app.meep.common.models.toUI
import app.meep.domain.models.itinerary.Itinerary
import app.meep.domain.models.itinerary.ItineraryLeg

data class ItinerarySummaryUI(

  val co2Emissions: Double?,
  val destination: Place,
  val durationSeconds: Int,
  val startDate: OffsetDateTime,
  val endDate: OffsetDateTime,
  val gamificationScore: GamificationScore?,

  val legs: List<ItineraryLegUI>,
  val origin: Place,

  val price: PriceUI
)

/**
 * Both dates are read from the clock when this top-level property is initialized, so they differ
 * only by the time between the two calls.
 */
val fakeItinerarySummaryUI =
    ItinerarySummaryUI(
        co2Emissions = 1.234,
        origin = Place.EMPTY,
        durationSeconds = 1234,
        startDate = OffsetDateTime.now(),
        endDate = OffsetDateTime.now(),
        gamificationScore = null,
        legs = listOf(fakeWalkingItineraryLegUI, fakeCarItineraryLegUI),
        destination = Place.EMPTY,
        price = fakePriceUI,
    )

/**
 * The search result's legs are passed through unconverted, and only this builder fills the hourly
 * and daily parking fares.
 */
fun SearchResult.toItinerarySummaryUI(): ItinerarySummaryUI {
    /**
     * A null price or leg discount makes its test false, so with no valid leg discount and a null
     * price the flag is false.
     */
    val discount = itineraryLegs.any { it.promotionDiscount?.isValid() == true } || price?.hasPromotionDiscount == true
    return ItinerarySummaryUI(
        co2Emissions = co2Emissions,
        origin = from,
        durationSeconds = durationSeconds.toInt(),
        startDate = start,
        endDate = end,
        gamificationScore = gamificationScore,
        legs = itineraryLegs,
        destination = to,
        price =
            PriceUI(
                fare = price,
                farePerHourParking = parkingFarePerHour,
                farePerDayParking = parkingFarePerDay,
                hasPromotion = discount,
            ),
    )
}

fun Itinerary.toItinerarySummaryUI(): ItinerarySummaryUI {
    // The legs are converted once here to test discounts and again below for the legs field; an
    // empty leg list gives false, leaving the fare's flag to decide.
    val findDiscountInLegs = this.legs.map(ItineraryLeg::toUI).any { it.promotionDiscount?.isValid() == true }
    return ItinerarySummaryUI(
        co2Emissions = co2Emissions,
        origin = origin,
        durationSeconds = duration,
        startDate = startTime,
        endDate = endTime,
        gamificationScore = gamificationScore,
        legs = legs.map(ItineraryLeg::toUI),
        destination = destination,
        price =
            PriceUI(
                fare = fare,
                hasPromotion = findDiscountInLegs || fare?.hasPromotionDiscount == true,
            ),
    )
}
