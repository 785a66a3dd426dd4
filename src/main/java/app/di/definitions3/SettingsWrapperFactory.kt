package app.di.definitions3

import favourites.domain.FavouriteRunner
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds FavouriteRunner from one scope lookup; parameters are never read.
 */
object SettingsWrapperFactory : Function2<Scope, ParametersHolder, FavouriteRunner> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): FavouriteRunner = FavouriteRunner(
        scope.get(),
    )
}
