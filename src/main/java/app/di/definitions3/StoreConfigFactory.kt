/*
 * Creates a PostLogoutHolder from eight unqualified scope lookups, evaluated left to right. Each
 * type is inferred from the constructor parameter it fills, so all eight types need definitions in
 * the scope.
 */
package app.di.definitions3

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.usecase.reserve.PostLogoutHolder

object StoreConfigFactory : Function2<Scope, ParametersHolder, PostLogoutHolder> {
  override operator fun invoke(
    owner: Scope,
    data: ParametersHolder,
  ): PostLogoutHolder =
    PostLogoutHolder(
      owner.get(),
      owner.get(),
      owner.get(),
      owner.get(),
      owner.get(),
      owner.get(),
      owner.get(),
      owner.get(),
    )
}
