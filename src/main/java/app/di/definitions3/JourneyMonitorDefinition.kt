/*
 * Builds a LegStatusRepository from three scope lookups, ParkingApi, UserProfileStore and
 * PostFinishReserveHolder, passed positionally in that order. Kotlin evaluates the arguments left
 * to right, so a missing ParkingApi fails before the other two are resolved.
 */
package app.di.definitions3

import app.auth.UserProfileStore
import app.meep.reserve2.LegStatusRepository
import app.usecase.reserve.PostFinishReserveHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import parking2.ParkingApi

internal object JourneyMonitorDefinition : Function2<Scope, ParametersHolder, LegStatusRepository> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): LegStatusRepository {
        return LegStatusRepository(scope.get<ParkingApi>(), scope.get<UserProfileStore>(), scope.get<PostFinishReserveHolder>())
    }
}
