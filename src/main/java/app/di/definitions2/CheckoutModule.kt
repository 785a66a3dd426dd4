/*
 * Koin definition that builds a RouteRepositoryImpl from a ZoneRepository, a LineCache and a
 * ParkingSource, passed positionally in that order.
 */
package app.di.definitions2

import repository.ZoneRepository
import sources.LineCache
import sources.ParkingSource
import app.meep.linepattern.RouteRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CheckoutModule : Function2<Scope, ParametersHolder, RouteRepositoryImpl> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): RouteRepositoryImpl {
    // Each lookup throws if its type has no definition.
    return RouteRepositoryImpl(
      scope.get<ZoneRepository>(), scope.get<LineCache>(), scope.get<ParkingSource>()
    )
  }
}
