package app.itinerary.planning

/**
 * Limits used by [ItinerarySearchPlanner] when filtering search results.
 */
class ItineraryLimits(
    /** itineraries made of a single walking leg that last longer than this are discarded */
    val walkingLegMaxDuration: Int,
    /** itineraries containing a car leg that last longer than this are discarded */
    val carLegMaxDuration: Int,
)
