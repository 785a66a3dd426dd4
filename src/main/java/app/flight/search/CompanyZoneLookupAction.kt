/*
 * Deferred lookup that, when invoked, returns the cache key built from the company zone id and the
 * coordinate.
 */
package app.flight.search

import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.coordinate.Coordinate
import app.cache.keys.cacheKey

class CompanyZoneLookupAction(private val coordinate: Coordinate, private val companyZoneId: CompanyZoneId): () -> Any? {
    override fun invoke() = cacheKey(companyZoneId, coordinate)
}
