/*
 * Pairs a network reserve with the company zones available when mapping it to the domain.
 */
package app.meep.remote.models.booking.reserve

import app.meep.domain.models.companyZone.CompanyZone
import app.meep.data.sourcesImpl.remote.models.booking.reserve.NetworkReserve

data class NetworkReserveWithElvaNix(
    val reserve: NetworkReserve,
    val elvaNix: List<CompanyZone>,
)
