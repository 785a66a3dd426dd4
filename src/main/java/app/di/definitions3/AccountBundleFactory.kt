package app.di.definitions3

import Xl.Scope
import Ul.a_2
import zonerepository.ZoneRepository
import zone.OperationAreaChecker
import app.auth.UserProfileStore
import zones.AirportZoneFinder

/**
 * Builds an AirportZoneFinder from three scope lookups; the second argument is never read, so
 * parameters passed at resolution time are ignored.
 */
object AccountBundleFactory : Function2<Scope, a_2, AirportZoneFinder> {
  override operator fun invoke(
    factory: Scope,
    bundle: a_2,
  ): AirportZoneFinder {
    // Dependencies are resolved in this order, then passed in constructor order.
    val zoneRepository: ZoneRepository = factory.get()
    val operationAreaChecker: OperationAreaChecker = factory.get()
    val userProfileStore: UserProfileStore = factory.get()
    // Constructor order differs from resolution order: the area checker comes before the
    // repository.
    return AirportZoneFinder(operationAreaChecker, zoneRepository, userProfileStore)
  }
}
