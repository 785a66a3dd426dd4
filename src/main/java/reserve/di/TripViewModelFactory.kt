/*
 * This Koin factory builds FlightSearchViewModel from a CompanyZoneId at parameter index 0,
 * passing its value, and a Coordinate at index 1. It resolves ApiHolder, ZoneStoreHolder and
 * RemoteHolder from the scope as the airport, flight and detail repositories. The parameters are
 * read by position, so callers must pass them in this order.
 */
package reserve.di

import app.airport.ui.FlightSearchViewModel
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.coordinate.Coordinate
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import zones.ApiHolder
import zones.RemoteHolder
import zones.ZoneStoreHolder

internal object TripViewModelFactory : (Scope, ParametersHolder) -> FlightSearchViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): FlightSearchViewModel {
        return FlightSearchViewModel(
            airportCompanyZoneId = params.elementAt<CompanyZoneId>(0, CompanyZoneId::class).value,
            destinationCoordinate = params.elementAt<Coordinate>(1, Coordinate::class),
            airportRepository = scope.get<ApiHolder>(),
            flightRepository = scope.get<ZoneStoreHolder>(),
            detailRepository = scope.get<RemoteHolder>(),
        )
    }
}
