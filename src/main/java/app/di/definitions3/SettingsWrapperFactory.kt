package app.di.definitions3

import favourites.domain.FavouriteRunner
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds FavouriteRunner from one scope lookup; p2 is never read.
 */
object SettingsWrapperFactory : Function2<Scope, ParametersHolder, FavouriteRunner> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): FavouriteRunner = FavouriteRunner(
        p1.get(),
    )
}
