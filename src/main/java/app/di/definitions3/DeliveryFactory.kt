/*
 * Creates a ServiceabilityChecker from two unqualified scope lookups, each typed by the
 * constructor parameter in its position.
 */
package app.di.definitions3

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import zone.ServiceabilityChecker

object DeliveryFactory : Function2<Scope, ParametersHolder, ServiceabilityChecker> {
  override operator fun invoke(
    owner: Scope,
    data: ParametersHolder,
  ): ServiceabilityChecker =
    ServiceabilityChecker(owner.get(), owner.get())
}
