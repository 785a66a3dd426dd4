/*
 * Creates an AirportZoneIdFinder from three unqualified scope lookups, each typed by the
 * constructor parameter in its position.
 */
package app.di.definitions3

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import zones.AirportZoneIdFinder

object RewardFactory : Function2<Scope, ParametersHolder, AirportZoneIdFinder> {
  override operator fun invoke(owner: Scope, data: ParametersHolder): AirportZoneIdFinder =
    AirportZoneIdFinder(owner.get(), owner.get(), owner.get())
}
