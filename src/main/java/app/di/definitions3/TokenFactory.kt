package app.di.definitions3

import Xl.Scope
import Ul.a_2
import zone2.ZoneCacheHolder

/**
 * One lookup by inferred parameter type; the bundle argument is ignored.
 */
object TokenFactory : Function2<Scope, a_2, ZoneCacheHolder> {
  override operator fun invoke(
    factory: Scope,
    bundle: a_2,
  ): ZoneCacheHolder =
    ZoneCacheHolder(factory.get())
}
