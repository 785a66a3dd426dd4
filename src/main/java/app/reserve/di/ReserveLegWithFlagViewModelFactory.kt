/*
 * Koin factory that builds the reservation view model from two caller-supplied parameters, a
 * reserve token and a Boolean flag, plus many dependencies resolved from the scope.
 */
package app.reserve.di

import app.meep.domain.models.reserve.CompanyZoneLegReserveToken
import app.meep.tripcontrol.TripReservationViewModel as CompanyZoneLegViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ReserveLegWithFlagViewModelFactory : (Scope, ParametersHolder) -> CompanyZoneLegViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): CompanyZoneLegViewModel {

        // The caller must pass the token first and the flag second, because component1 and
        // component2 read them by position.
        val companyZoneLegReserveToken = params.component1<CompanyZoneLegReserveToken>().value
        val flag = params.component2<Boolean>()

        // Arguments are positional, so the token and flag must stay in the second and third slots.
        // Each scope.get() resolves whatever type its slot expects.
        return CompanyZoneLegViewModel(
            scope.get(),
            companyZoneLegReserveToken,
            flag,
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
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
