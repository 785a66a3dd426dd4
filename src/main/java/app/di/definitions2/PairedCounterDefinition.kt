/*
 * Supplies Koin with a FavouritePlacesSearchSuggestionsProvider. It is wired to the
 * FavouritesRepository binding and to an id resolver looked up by the constructor parameter's
 * type.
 */
package app.di.definitions2

import app.favourites.repository.FavouritesRepository
import app.search.suggestions.FavouritePlacesSearchSuggestionsProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PairedCounterDefinition : Function2<Scope, ParametersHolder, FavouritePlacesSearchSuggestionsProvider> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = FavouritePlacesSearchSuggestionsProvider(
        favouritesRepository = scope.get<FavouritesRepository>(),
        idResolver = scope.get(),
    )
}
