/*
 * Builds ProfileSyncUseCase from three scope lookups: the first needs the definition qualified by
 * named("Features"), the other two resolve by type only; parameters are never read.
 */
package app.di.definitions3

import notifications.ProfileSyncUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object FeaturesRepositoryFactory : Function2<Scope, ParametersHolder, ProfileSyncUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ProfileSyncUseCase = ProfileSyncUseCase(
        scope.get(named("Features")),
        scope.get(),
        scope.get(),
    )
}
