package app.di.definitions3

import Xl.Scope
import Ul.a_2
import app.meep.login.ProfileRepositoryHolder

/**
 * One dependency resolved from the scope by type; the bundle argument goes unused.
 */
object NetworkFactory : Function2<Scope, a_2, ProfileRepositoryHolder> {
  override operator fun invoke(
    factory: Scope,
    bundle: a_2,
  ): ProfileRepositoryHolder =
    ProfileRepositoryHolder(factory.get())
}
