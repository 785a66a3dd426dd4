package app.di.definitions2

import zones.ZoneRepository
import app.favourites.repository.FavouritesRepository
import app.search.suggestions.RecentSearchSuggestionsProvider
import repository.ResourceRepository
import repository.CompanyZoneRepository
import m6.TransitRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition; named arguments map each resolved type onto its TransitRepository parameter,
 * whose names differ from the types.
 */
object CartInteractorModule : Function2<Scope, ParametersHolder, TransitRepository> {
  override fun invoke(p1: Scope, p2: ParametersHolder): TransitRepository {
    return TransitRepository(
      zoneRepository = p1.get<ZoneRepository>(),
      favouritesRepository = p1.get<FavouritesRepository>(),
      recentSearchRepository = p1.get<RecentSearchSuggestionsProvider>(),
      mapListRepository = p1.get<ResourceRepository>(),
      companyZoneRepository = p1.get<CompanyZoneRepository>()
    )
  }
}
