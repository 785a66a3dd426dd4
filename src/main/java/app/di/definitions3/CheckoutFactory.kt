/*
 * Creates PostZoneChangeDependencies from seven unqualified scope lookups, evaluated left to
 * right. Each lookup's type comes from the constructor parameter it fills, so changing a parameter
 * type changes what Koin must provide.
 */
package app.di.definitions3

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.usecase.reserve.PostZoneChangeDependencies

object CheckoutFactory : Function2<Scope, ParametersHolder, PostZoneChangeDependencies> {
  override operator fun invoke(
    owner: Scope,
    data: ParametersHolder,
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
