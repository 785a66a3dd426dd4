/*
 * Supplies Koin parameters lazily: each call builds a fresh parameter holder with the zone id
 * wrapped first and the coordinate second.
 */
package app.airport.ui

import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.coordinate.Coordinate
import org.koin.core.parameter.parametersOf

internal class CompanyZoneLambda(
    private val coordinate: Coordinate,
    private val companyZoneId: String,
) : () -> Any {
    override fun invoke(): Any {
        return parametersOf(CompanyZoneId(this@CompanyZoneLambda.companyZoneId), this@CompanyZoneLambda.coordinate)
    }

}
