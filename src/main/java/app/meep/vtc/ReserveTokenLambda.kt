package app.meep.vtc

import app.meep.domain.models.reserve.CompanyZoneLegReserveToken
import cache.CacheKeys

/**
 * Builds the cache key for the reserve token of this reserveId, so equal ids map to the same key.
 */
internal class ReserveTokenLambda(private val reserveId: String) : () -> Any {
    override fun invoke(): Any {
        return CacheKeys.keyOf(CompanyZoneLegReserveToken(reserveId))
    }
}
