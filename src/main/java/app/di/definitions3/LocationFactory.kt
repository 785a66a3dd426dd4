package app.di.definitions3

import Xl.Scope
import Ul.a_2
import dependencies.ScreenDependencies

/**
 * Two lookups resolved by inferred parameter type; the data argument goes unused.
 */
object LocationFactory : Function2<Scope, a_2, ScreenDependencies> {
  override operator fun invoke(
    owner: Scope,
    data: a_2,
  ): ScreenDependencies =
    ScreenDependencies(owner.get(), owner.get())
}
