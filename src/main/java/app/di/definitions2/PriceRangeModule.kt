/*
 * Koin definition that builds a PlaceSuggestionRepository from the place search API and the
 * suggestion local source.
 */
package app.di.definitions2

import app.search.PlaceSearchApi
import app.search.SuggestionLocalSource
import placesearch.PlaceSuggestionRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PriceRangeModule : Function2<Scope, ParametersHolder, PlaceSuggestionRepository> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): PlaceSuggestionRepository {
    val placeSearchApi = scope.get<PlaceSearchApi>()
    val suggestionLocalSource = scope.get<SuggestionLocalSource>()
    // The local source goes first here even though the API is resolved first; the constructor's
    // parameter order decides.
    return PlaceSuggestionRepository(suggestionLocalSource, placeSearchApi)
  }
}
