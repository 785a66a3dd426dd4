/*
 * Holds a stop's optional identifiers and name along with its required coordinates.
 */
package app.meep.domain.models.resource

import app.meep.domain.models.companyZone.CompanyZoneId

data class StopResource (
    val id: String?,
    val companyZoneId: CompanyZoneId?,
    val name: String?,
    val city: String?,
    val code: String?,
    val lat: Double,
    val lon: Double,
)
