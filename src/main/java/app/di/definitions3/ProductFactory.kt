/*
 * Creates a ZoneChangeUseCase from two scope lookups, resolved left to right and typed by the
 * matching constructor parameters.
 */
package app.di.definitions3

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.usecase.reserve.ZoneChangeUseCase

object ProductFactory : Function2<Scope, ParametersHolder, ZoneChangeUseCase> {
  override operator fun invoke(factory: Scope, params: ParametersHolder): ZoneChangeUseCase =
    ZoneChangeUseCase(factory.get(), factory.get())
}
