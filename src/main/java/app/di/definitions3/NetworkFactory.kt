/*
 * Creates a ProfileRepositoryHolder from one unqualified scope lookup; Koin infers the lookup type
 * from the holder's constructor parameter.
 */
package app.di.definitions3

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.meep.login.ProfileRepositoryHolder

object NetworkFactory : Function2<Scope, ParametersHolder, ProfileRepositoryHolder> {
  override operator fun invoke(
    factory: Scope,
    bundle: ParametersHolder,
  ): ProfileRepositoryHolder =
    ProfileRepositoryHolder(factory.get())
}
