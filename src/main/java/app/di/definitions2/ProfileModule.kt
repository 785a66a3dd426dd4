/*
 * Koin definition that builds an ItinerarySearcher from four scope lookups passed positionally;
 * the ParametersHolder is not used.
 */
package app.di.definitions2

import remote.stops.TripPlanApi
import repository.ZoneRepository
import app.steps.SuspendableStep
import app.meep.domain.models.gamification.GamificationOptions
import app.auth.UserProfileStore
import trip.api.ItinerarySearcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProfileModule : Function2<Scope, ParametersHolder, ItinerarySearcher> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): ItinerarySearcher {
    // The SuspendableStep lookup is keyed by class, so its GamificationOptions type argument does
    // not choose between definitions.
    return ItinerarySearcher(
      scope.get<TripPlanApi>(),
      scope.get<ZoneRepository>(),
      scope.get<SuspendableStep<GamificationOptions>>(),
      scope.get<UserProfileStore>()
    )
  }
}
