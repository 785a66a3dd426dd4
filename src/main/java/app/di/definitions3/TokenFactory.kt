/*
 * Creates a ZoneCacheHolder from one unqualified scope lookup typed by the holder's single
 * constructor parameter.
 */
package app.di.definitions3

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import zone2.ZoneCacheHolder

object TokenFactory : Function2<Scope, ParametersHolder, ZoneCacheHolder> {
  override operator fun invoke(
    factory: Scope,
    bundle: ParametersHolder,
  ): ZoneCacheHolder =
    ZoneCacheHolder(factory.get())
}
