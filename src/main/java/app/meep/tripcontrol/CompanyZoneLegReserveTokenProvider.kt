/*
 * Builds Koin injection parameters on each call: a token wrapping the zone id, then the retry
 * flag, in that order.
 */
package app.meep.tripcontrol

import org.koin.core.parameter.parametersOf
import app.meep.domain.models.reserve.CompanyZoneLegReserveToken

class CompanyZoneLegReserveTokenProvider(private val zoneId: String, private val isRetryQuery: Boolean) : () -> Any {
    override fun invoke(): Any = parametersOf(
        CompanyZoneLegReserveToken(zoneId),
        isRetryQuery
    )
}
