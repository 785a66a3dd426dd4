/*
 * Creates a SessionRepositoryHolder from one unqualified scope lookup typed by the constructor's
 * parameter; if no definition exists, Koin throws here.
 */
package app.di.definitions3

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.meep.login.SessionRepositoryHolder

object AuthFactory : Function2<Scope, ParametersHolder, SessionRepositoryHolder> {
  override operator fun invoke(
    factory: Scope,
    bundle: ParametersHolder,
  ): SessionRepositoryHolder =
    SessionRepositoryHolder(factory.get())
}
