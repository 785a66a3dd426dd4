package app.ondemand

import Hh.CacheKeys
import app.meep.domain.models.reserve.CompanyZoneLegReserveToken

/**
 * Builds the cache key for a reserve token each time it is called.
 */
internal class ReserveTokenLookup(private val tokenValue: String) : () -> String {

    /**
     * Calls CacheKeys.reserveToken(CompanyZoneLegReserveToken(tokenValue))
     */
    override fun invoke() = CacheKeys.reserveToken(CompanyZoneLegReserveToken(tokenValue))
}
