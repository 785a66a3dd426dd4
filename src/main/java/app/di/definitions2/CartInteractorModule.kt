/*
 * Koin definition that builds a TransitRepository; it is internal, so it is visible only within
 * its compilation module.
 */
package app.di.definitions2

import repository.ZoneRepository
import app.favourites.repository.FavouritesRepository
import app.search.suggestions.RecentSearchSuggestionsProvider
import repository.ResourceRepository
import repository.CompanyZoneRepository
import repository.impl.TransitRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CartInteractorModule : Function2<Scope, ParametersHolder, TransitRepository> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): TransitRepository {
    // Named arguments bind each lookup to its parameter by name rather than position, so
    // reordering these lines is harmless. For example, syncSource receives the
    // RecentSearchSuggestionsProvider and cache receives the ResourceRepository.
    return TransitRepository(
      remoteSource = scope.get<ZoneRepository>(),
      localSource = scope.get<FavouritesRepository>(),
      syncSource = scope.get<RecentSearchSuggestionsProvider>(),
      cache = scope.get<ResourceRepository>(),
      transitUseCase = scope.get<CompanyZoneRepository>()
    )
  }
}
