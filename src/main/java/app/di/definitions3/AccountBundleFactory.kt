/*
 * Builds an AirportZoneFinder from three definitions looked up in the given Koin scope, in the
 * shape of a Koin definition lambda. Each lookup is typed by its local variable, so the order of
 * lookups and the order of constructor arguments can differ.
 */
package app.di.definitions3

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import repository.ZoneRepository
import zone.OperationAreaChecker
import app.auth.UserProfileStore
import zones.AirportZoneFinder

object AccountBundleFactory : Function2<Scope, ParametersHolder, AirportZoneFinder> {
  override operator fun invoke(
    factory: Scope,
    bundle: ParametersHolder,
  ): AirportZoneFinder {
    // Dependencies are resolved in this order, then passed in constructor order.
    val zoneRepository: ZoneRepository = factory.get()
    val operationAreaChecker: OperationAreaChecker = factory.get()
    val userProfileStore: UserProfileStore = factory.get()
    return AirportZoneFinder(operationAreaChecker, zoneRepository, userProfileStore)
  }
}
