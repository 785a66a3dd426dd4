package app.di.definitions3

import Xl.Scope
import Ul.a_2
import app.usecase.reserve.PostZoneChangeDependencies

/**
 * Seven unqualified lookups, each resolved by its constructor parameter type, so no two parameters
 * may share a type needing different bindings.
 */
object CheckoutFactory : Function2<Scope, a_2, PostZoneChangeDependencies> {
  override operator fun invoke(
    owner: Scope,
    data: a_2,
  ): PostZoneChangeDependencies =
    PostZoneChangeDependencies(
      owner.get(),
      owner.get(),
      owner.get(),
      owner.get(),
      owner.get(),
      owner.get(),
      owner.get(),
    )
}
