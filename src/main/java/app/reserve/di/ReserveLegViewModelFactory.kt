package app.reserve.di

import app.meep.domain.models.reserve.CompanyZoneLegReserveToken
import app.meep.vtc.TripPlanViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ReserveLegViewModelFactory : (Scope, ParametersHolder) -> TripPlanViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): TripPlanViewModel {

        // The first parameter must be a CompanyZoneLegReserveToken; only its unwrapped value
        // reaches the view model.
        val companyZoneLegReserveToken = params.component1<CompanyZoneLegReserveToken>().value

        // Named arguments keep this call independent of constructor parameter order; every other
        // dependency comes from the scope.
        return TripPlanViewModel(
            appConfig = scope.get(),
            itineraryService = scope.get(),
            reserveLegUseCase = scope.get(),
            companyZoneLegReserveToken = companyZoneLegReserveToken,
            legReserveStatusRepository = scope.get(),
            locationRepository = scope.get(),
            locationPermissionState = scope.get(),
            placeSourceWrapper = scope.get()
        )
    }
}
