/*
 * This Koin factory builds DoorToGateViewModel from two positional parameters: a CompanyZoneId at
 * index 0, unwrapped to its value, and a Coordinate at index 1. It also resolves ZoneResolver and
 * RemoteHolder from the scope. Callers must pass the parameters in this order.
 */
package reserve.di

import app.flight.search.DoorToGateViewModel
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.coordinate.Coordinate
import zones2.ZoneResolver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import zones.RemoteHolder

internal object ReserveViewModelFactory : (Scope, ParametersHolder) -> DoorToGateViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): DoorToGateViewModel {
        return DoorToGateViewModel(
            airportCompanyZoneId = params.elementAt<CompanyZoneId>(0, CompanyZoneId::class).value,
            destinationCoordinate = params.elementAt<Coordinate>(1, Coordinate::class),
            companyZoneRepository = scope.get<ZoneResolver>(),
            flightRepository = scope.get<RemoteHolder>(),
        )
    }
}
