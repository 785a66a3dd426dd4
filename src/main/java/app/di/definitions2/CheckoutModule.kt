package app.di.definitions2

import repository.ZoneRepository
import sources.LineCache
import sources.ParkingSource
import app.meep.linepattern.RouteRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition building RouteRepositoryImpl from zones, the line cache and parking source, in
 * that order.
 */
object CheckoutModule : Function2<Scope, ParametersHolder, RouteRepositoryImpl> {
  override fun invoke(p1: Scope, p2: ParametersHolder): RouteRepositoryImpl {
    return RouteRepositoryImpl(
      p1.get<ZoneRepository>(), p1.get<LineCache>(), p1.get<ParkingSource>()
    )
  }
}
