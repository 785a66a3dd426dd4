/*
 * Builds a FavouriteSaver for Koin from the UserProfileStore and FavouritesRepository in the
 * calling scope; passed parameters are unused.
 */
package app.di.definitions3

import app.auth.UserProfileStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.favourites.repository.FavouritesRepository
import favourites.domain.FavouriteSaver

class FavouriteSaverDefinition : Function2<Scope, ParametersHolder, FavouriteSaver> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FavouriteSaver {
        // Arguments are resolved left to right, so a missing UserProfileStore fails before the
        // repository is looked up.
        return FavouriteSaver(
            scope.get<UserProfileStore>(),
            scope.get<FavouritesRepository>()
        )
    }
}
