/*
 * Wraps reserveId in a CompanyZoneLegReserveToken and returns it as Koin injection parameters
 * typed only as Any.
 */
package app.meep.vtc

import app.meep.domain.models.reserve.CompanyZoneLegReserveToken
import org.koin.core.parameter.parametersOf

internal class ReserveTokenLambda(private val reserveId: String) : () -> Any {
    override fun invoke(): Any {
        return parametersOf(CompanyZoneLegReserveToken(reserveId))
    }
}
