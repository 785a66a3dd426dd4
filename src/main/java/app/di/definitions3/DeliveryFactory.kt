package app.di.definitions3

import Xl.Scope
import Ul.a_2
import zone.ServiceabilityChecker

/**
 * Both constructor arguments are scope lookups inferred by type; the data argument goes unused.
 */
object DeliveryFactory : Function2<Scope, a_2, ServiceabilityChecker> {
  override operator fun invoke(
    owner: Scope,
    data: a_2,
  ): ServiceabilityChecker =
    ServiceabilityChecker(owner.get(), owner.get())
}
