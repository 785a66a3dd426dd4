/*
 * Pairs a network company zone with a plain zone string.
 */
package app.meep.remote.models.companyzone

import app.meep.data.sourcesImpl.remote.models.tripplan.NetworkCompanyZone

data class NetworkCompanyZoneWithZone(
    val companyZone: NetworkCompanyZone,
    val zone: String
)
