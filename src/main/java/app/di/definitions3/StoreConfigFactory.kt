package app.di.definitions3

import Xl.Scope
import Ul.a_2
import app.usecase.reserve.PostLogoutHolder

/**
 * Eight unqualified lookups, each resolved by its constructor parameter type; a missing binding
 * fails at creation.
 */
object StoreConfigFactory : Function2<Scope, a_2, PostLogoutHolder> {
  override operator fun invoke(
    owner: Scope,
    data: a_2,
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
