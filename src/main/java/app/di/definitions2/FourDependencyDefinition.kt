package app.di.definitions2

import app.favourites.storage.FavouriteSource
import prefetch.IconFetcher
import repository.ZoneModeRepository
import data.companyzone.CompanyZoneRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The local zone store resolves by inferred type; the other three are pinned to IconFetcher,
 * FavouriteSource and ZoneModeRepository respectively.
 */
object FourDependencyDefinition : Function2<Scope, ParametersHolder, CompanyZoneRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = CompanyZoneRepository(
        routeTemplateSyncer = scope.get<IconFetcher>(),
        localZoneSource = scope.get(),
        remoteZoneSource = scope.get<FavouriteSource>(),
        zoneStore = scope.get<ZoneModeRepository>(),
    )
}
