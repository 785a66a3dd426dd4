package app.di.definitions3

import Xl.Scope
import Ul.a_2
import app.meep.login.SessionRepositoryHolder

/**
 * Single dependency resolved from the scope by type; the bundle argument goes unused.
 */
object AuthFactory : Function2<Scope, a_2, SessionRepositoryHolder> {
  override operator fun invoke(
    factory: Scope,
    bundle: a_2,
  ): SessionRepositoryHolder =
    SessionRepositoryHolder(factory.get())
}
