/*
 * Koin factory for ZoneLegReserveViewModel that reads a CompanyZoneLegReserveToken from the first
 * parameter. It passes the token's value as the first constructor argument and resolves every
 * remaining argument from the scope by the type its position expects.
 */
package app.reserve.di

import app.meep.domain.models.reserve.CompanyZoneLegReserveToken
import app.reserve.zone.ZoneLegReserveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ReserveTokenViewModelFactory : (Scope, ParametersHolder) -> ZoneLegReserveViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): ZoneLegReserveViewModel {
        val reserveToken = params.component1<CompanyZoneLegReserveToken>().value

        return ZoneLegReserveViewModel(
            reserveToken,
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
