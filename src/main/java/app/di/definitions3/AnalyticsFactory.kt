/*
 * Creates a TortaRiaLoader whose single constructor argument is resolved from the Koin scope by
 * that parameter's declared type.
 */
package app.di.definitions3

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import tortaria.TortaRiaLoader

object AnalyticsFactory : Function2<Scope, ParametersHolder, TortaRiaLoader> {
  override operator fun invoke(
    owner: Scope,
    data: ParametersHolder,
  ): TortaRiaLoader =
    TortaRiaLoader(owner.get())
}
