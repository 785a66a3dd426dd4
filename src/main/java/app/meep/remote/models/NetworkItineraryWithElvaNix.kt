/*
 * Bundles a NetworkItinerary from the tripplan package with an elvaNix list of CompanyZone, which
 * may be null.
 */
package app.meep.remote.models

import app.meep.domain.models.companyZone.CompanyZone
import app.meep.data.sourcesImpl.remote.models.tripplan.NetworkItinerary

data class NetworkItineraryWithElvaNix(
    val networkItinerary: NetworkItinerary,
    val elvaNix: List<CompanyZone>?
)
