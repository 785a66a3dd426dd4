package app.di.definitions2

import repository.ZoneRepository
import app.favourites.repository.FavouritesRepository
import app.search.suggestions.RecentSearchSuggestionsProvider
import repository.ResourceRepository
import repository.CompanyZoneRepository
import repository.impl.TransitRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition; named arguments map each resolved type onto its TransitRepository parameter,
 * whose names differ from the types.
 */
internal object CartInteractorModule : Function2<Scope, ParametersHolder, TransitRepository> {
  override fun invoke(p1: Scope, p2: ParametersHolder): TransitRepository {
    return TransitRepository(
      remoteSource = p1.get<ZoneRepository>(),
      localSource = p1.get<FavouritesRepository>(),
      syncSource = p1.get<RecentSearchSuggestionsProvider>(),
      cache = p1.get<ResourceRepository>(),
      transitUseCase = p1.get<CompanyZoneRepository>()
    )
  }
}
