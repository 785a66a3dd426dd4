/*
 * Builds a FavouriteStopState from the FavouritesRepository and a qualified Boolean; the
 * parameters holder is ignored.
 */
package app.di.definitions3

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import favourites.domain.FavouriteStopState
import app.favourites.repository.FavouritesRepository

internal object FavouriteStopStateDefinition : Function2<Scope, ParametersHolder, FavouriteStopState> {
    /**
     * The Boolean is looked up under the SortUserFavourites qualifier, so that name must match the
     * one it was registered under.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FavouriteStopState = FavouriteStopState(scope.get<FavouritesRepository>(), scope.get<Boolean>(StringQualifier("SortUserFavourites")))
}
