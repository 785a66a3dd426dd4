package app.di.definitions3

import Xl.Scope
import Ul.a_2
import app.usecase.reserve.ZoneChangeUseCase

/**
 * Both arguments resolved from the scope by inferred type; the parameters argument goes unused.
 */
object ProductFactory : Function2<Scope, a_2, ZoneChangeUseCase> {
  override operator fun invoke(factory: Scope, params: a_2): ZoneChangeUseCase =
    ZoneChangeUseCase(factory.get(), factory.get())
}
