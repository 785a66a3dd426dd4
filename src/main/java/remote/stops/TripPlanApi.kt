package remote.stops

import app.meep.domain.models.TripPlanOptions
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.gamification.GamificationOptions
import app.meep.domain.models.search.SearchResultsData

public interface TripPlanApi {
    /**
     * Suspends; plans the trip for the given zones and answers the search with its itineraries.
     */
    public suspend fun planTrip(elvaNix: List<CompanyZone>, gamificationSelection: GamificationOptions, tripPlanRequest: TripPlanOptions, selectedCountry: String): SearchResultsData
}
