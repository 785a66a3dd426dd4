/*
 * Pairs a NetworkLeg, imported from the tripplan package, with an optional list of CompanyZone
 * values.
 */
package app.meep.remote.models

import app.meep.domain.models.companyZone.CompanyZone
import app.meep.data.sourcesImpl.remote.models.tripplan.NetworkLeg

data class NetworkLegWithElvaNix(
    val networkLeg: NetworkLeg,
    val elvaNix: List<CompanyZone>?
)
