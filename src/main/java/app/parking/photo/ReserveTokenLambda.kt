package app.parking.photo

import app.meep.domain.models.reserve.CompanyZoneLegReserveToken
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * Supplies the reservation token as the view model's parameters.
 */
class ReserveTokenLambda(
    private val token: String,
) : () -> ParametersHolder {

    /**
     * A new parameters holder wrapping the same token is built on every call.
     */
    override fun invoke(): ParametersHolder =
        parametersOf(CompanyZoneLegReserveToken(token))
}
