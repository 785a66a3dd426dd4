/*
 * Pairs a network trip plan result with an optional, possibly null list of company zones held as
 * elvaNix.
 */
package app.meep.remote.models.tripplan

import app.meep.domain.models.companyZone.CompanyZone
import app.meep.data.sourcesImpl.remote.models.tripplan.NetworkTripPlanResult

data class NetworkTripPlanResultWithElvaNix(
    val networkTripPlanResult: NetworkTripPlanResult,
    val elvaNix: List<CompanyZone>?
)
