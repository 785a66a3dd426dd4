/*
 * Creates ScreenDependencies from two scope lookups, resolved left to right, each typed by the
 * constructor parameter it fills.
 */
package app.di.definitions3

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import dependencies.ScreenDependencies

object LocationFactory : Function2<Scope, ParametersHolder, ScreenDependencies> {
  override operator fun invoke(
    owner: Scope,
    data: ParametersHolder,
  ): ScreenDependencies =
    ScreenDependencies(owner.get(), owner.get())
}
