/*
 * Pairs a network reserve leg with the company zones its mapper searches to resolve zone ids.
 */
package app.meep.remote.models.booking.reserve

import app.meep.domain.models.companyZone.CompanyZone
import app.meep.data.sourcesImpl.remote.models.booking.reserve.NetworkReserveLeg

data class NetworkReserveLegWithElvaNix(
    val networkReserveLeg: NetworkReserveLeg,
    val elvaNix: List<CompanyZone>,
)
