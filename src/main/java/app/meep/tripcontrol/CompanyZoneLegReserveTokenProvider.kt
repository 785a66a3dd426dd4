package app.meep.tripcontrol

import cache.CacheKeys
import app.meep.domain.models.reserve.CompanyZoneLegReserveToken

/**
 * Builds the cache key for a zone's reserve token; the retry flag is part of the key data.
 */
class CompanyZoneLegReserveTokenProvider(private val zoneId: String, private val isRetryQuery: Boolean) : () -> Any {
    override fun invoke(): Any = CacheKeys.create(
        CompanyZoneLegReserveToken(zoneId),
        data = isRetryQuery
    )
}
