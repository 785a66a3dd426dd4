/*
 * Assembles the search suggestion providers in a fixed order: current location, places and recent
 * searches are always added, while favourite places and transit stops are added only when their
 * Boolean flags, resolved by qualifier, are true. Each provider comes from its own single, so the
 * list holds the same shared instances that any other lookup returns.
 */
package app.di.definitions2

import app.search.suggestions.CurrentLocationSearchSuggestionsProvider
import app.search.suggestions.FavouritePlacesSearchSuggestionsProvider
import app.search.suggestions.PlacesSearchSuggestionsProvider
import app.search.suggestions.RecentSearchSuggestionsProvider
import app.search3.SearchSuggestionSource as SearchSuggestionsProvider
import app.search.suggestions.TransitStopSearchSuggestionsProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object SearchProviderListFactory : Function2<Scope, ParametersHolder, List<SearchSuggestionsProvider>> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): List<SearchSuggestionsProvider> {
        return buildList {
            add(scope.get<CurrentLocationSearchSuggestionsProvider>())
            add(scope.get<PlacesSearchSuggestionsProvider>())
            add(scope.get<RecentSearchSuggestionsProvider>())

            // With both flags false the list has three entries, and with both flags true it has
            // five, with favourites placed before transit stops.
            if (scope.get<Boolean>(named("HasFavouriteFeature")))
                add(scope.get<FavouritePlacesSearchSuggestionsProvider>())

            if (scope.get<Boolean>(named("SearchByBusStopEnabled")))
                add(scope.get<TransitStopSearchSuggestionsProvider>())
        }
    }
}
