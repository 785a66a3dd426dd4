package app.di.definitions3

import Xl.Scope
import Ul.a_2
import zones.AirportZoneIdFinder

/**
 * Three lookups resolved by inferred parameter type; the data argument is ignored.
 */
object RewardFactory : Function2<Scope, a_2, AirportZoneIdFinder> {
  override operator fun invoke(owner: Scope, data: a_2): AirportZoneIdFinder =
    AirportZoneIdFinder(owner.get(), owner.get(), owner.get())
}
