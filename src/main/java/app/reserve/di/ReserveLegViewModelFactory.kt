/*
 * Koin factory that builds TripPlanViewModel from a reserve token passed in by the caller, with
 * every other dependency fetched from the scope.
 */
package app.reserve.di

import app.meep.domain.models.reserve.CompanyZoneLegReserveToken
import app.meep.vtc.TripPlanViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ReserveLegViewModelFactory : (Scope, ParametersHolder) -> TripPlanViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): TripPlanViewModel {

        // The first Koin parameter must be a CompanyZoneLegReserveToken, and its value is
        // unwrapped before use. Named arguments below keep each scope lookup tied to its parameter
        // whatever the constructor order.
        val companyZoneLegReserveToken = params.component1<CompanyZoneLegReserveToken>().value

        return TripPlanViewModel(
            appConfiguration = scope.get(),
            placeRepository = scope.get(),
            zoneRepository = scope.get(),
            companyZoneLegReserveToken = companyZoneLegReserveToken,
            pricingRepository = scope.get(),
            tripRepository = scope.get(),
            apiClient = scope.get(),
            featureFlags = scope.get()
        )
    }
}
