/*
 * Holds one reserved trip for display, pairing the reserve with addresses, fares and itinerary
 * legs, and derives the trip's duration and whether it includes on-demand transit.
 */
package app.meep.common.models.trips

import app.meep.domain.models.Fare
import app.meep.domain.models.itinerary.ItineraryLegUI
import app.meep.domain.models.reserve.Reserve

data class Journey(
    val reserve: Reserve,
    val type: JourneyType,
    val from: String,
    val to: String?,
    val fare: Fare?,
    val hasPromotion: Boolean,
    /** For Parking if any */
    val farePerHourParking: Fare?,
    val farePerDayParking: Fare?,
    val itineraryLegs: List<ItineraryLegUI>,
    val isCancelled: Boolean,
    val hasExternalInvoice: Boolean,
    val hasInternalInvoice: Boolean,
) {

    /**
     * Computed once at construction and again on each copy; true only if some Transit leg has
     * isOnDemand set.
     */
    private val isTransitOnDemand: Boolean = itineraryLegs
        .filterIsInstance<ItineraryLegUI.CompanyZoneLegUI.Transit>().let {
            if (it.isNotEmpty())
                it.any { it.isOnDemand }
            else false
        }

    /** Seconds between the reserve's start and end, or null if either is missing. */
    val duration: Long?
        get() = if (reserve.startDate != null && reserve.endDate != null) {
            // Epoch seconds subtract correctly across offsets: a 10:00 start and a 10:30 end give
            // 1800.
            reserve.endDate!!.toEpochSecond() - reserve.startDate!!.toEpochSecond()
        } else {
            null
        }

    fun isTransitOnDemand() = isTransitOnDemand

}
