package app.meep.common.models.itineraries

import app.meep.common.models.ItineraryLegUI
import app.meep.common.models.PriceUI
import app.meep.domain.models.Place
import app.meep.domain.models.gamification.GamificationScore
import java.time.OffsetDateTime

/**
 * UI summary of one itinerary; durationSeconds is in seconds, while emissions and score may be
 * absent.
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
