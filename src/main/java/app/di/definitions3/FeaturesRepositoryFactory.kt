package app.di.definitions3

import notifications.ProfileSyncUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * The first argument needs the definition qualified "Features"; an unqualified binding of that
 * type will not satisfy it.
 */
object FeaturesRepositoryFactory : Function2<Scope, ParametersHolder, ProfileSyncUseCase> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): ProfileSyncUseCase = ProfileSyncUseCase(
        p1.get(named("Features")),
        p1.get(),
        p1.get(),
    )
}
