package remote.stops

import app.meep.domain.models.TripPlanOptions
import app.meep.domain.models.gamification.GamificationOptions

public interface TripPlanApi {
    /**
     * Suspends; the result type is left open, so callers must check it themselves.
     */
    public suspend fun planTrip(mapLocations: List<*>, gamificationOptions: GamificationOptions, tripPlanOptions: TripPlanOptions, id: String): Any
}
