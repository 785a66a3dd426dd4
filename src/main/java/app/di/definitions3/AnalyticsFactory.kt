package app.di.definitions3

import Xl.Scope
import Ul.a_2
import tortaria.TortaRiaLoader

/**
 * One dependency resolved from the scope by type; the data argument goes unused.
 */
object AnalyticsFactory : Function2<Scope, a_2, TortaRiaLoader> {
  override operator fun invoke(
    owner: Scope,
    data: a_2,
  ): TortaRiaLoader =
    TortaRiaLoader(owner.get())
}
