/*
 * Koin definition that builds a ReserveRepository from six scope lookups passed positionally; the
 * ParametersHolder is not used.
 */
package app.di.definitions2

import app.reserve.sync.ReserveGateway
import app.reserve.sync.GamificationRemoteSource
import repository.ZoneRepository
import app.steps.SuspendableStep
import app.meep.domain.models.gamification.GamificationOptions
import app.auth.SolneVia
import app.auth.UserProfileStore
import app.reserve.ReserveRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BasketModule : Function2<Scope, ParametersHolder, ReserveRepository> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): ReserveRepository {
    // Koin keys lookups by class, so the GamificationOptions type argument does not narrow the
    // SuspendableStep lookup. The trailing comma after the last argument is legal Kotlin.
    return ReserveRepository(
      scope.get<ReserveGateway>(),
      scope.get<GamificationRemoteSource>(),
      scope.get<ZoneRepository>(),
      scope.get<SuspendableStep<GamificationOptions>>(),
      scope.get<SolneVia>(),
      scope.get<UserProfileStore>(),

    )
  }
}
