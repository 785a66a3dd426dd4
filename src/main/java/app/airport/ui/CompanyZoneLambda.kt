package app.airport.ui

import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.coordinate.Coordinate
import cache.CacheKeys

/**
 * Builds a cache key from the company zone id and coordinate, so each zone and position pair keys
 * separately.
 */
internal class CompanyZoneLambda(
    private val coordinate: Coordinate,
    private val companyZoneId: String,
) : () -> Any {
    override fun invoke(): Any {
        return CacheKeys.cacheKey(CompanyZoneId(this@CompanyZoneLambda.companyZoneId), this@CompanyZoneLambda.coordinate)
    }

}
