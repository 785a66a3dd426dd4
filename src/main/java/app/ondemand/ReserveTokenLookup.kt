/*
 * Supplies Koin injection parameters holding the given token string wrapped in a
 * CompanyZoneLegReserveToken built on each call, so the resolved definition receives that token.
 */
package app.ondemand

import org.koin.core.parameter.parametersOf
import org.koin.core.parameter.ParametersHolder
import app.meep.domain.models.reserve.CompanyZoneLegReserveToken

internal class ReserveTokenLookup(private val tokenValue: String) : () -> ParametersHolder {

    /**
     * Calls parametersOf(CompanyZoneLegReserveToken(tokenValue))
     */
    override fun invoke() = parametersOf(CompanyZoneLegReserveToken(tokenValue))
}
