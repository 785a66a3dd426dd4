/*
 * Holds an itinerary's summary as one immutable value: endpoints, timing, legs, price, and
 * optional emissions and gamification score.
 */
package app.meep.domain.models.itinerary

import app.meep.domain.models.Place
import app.meep.domain.models.fares.PriceUI
import app.meep.domain.models.gamification.GamificationScore
import java.time.OffsetDateTime

/**
 * durationSeconds is stored as given, not derived from startDate and endDate.
 */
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
