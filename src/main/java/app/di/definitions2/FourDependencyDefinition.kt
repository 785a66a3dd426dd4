package app.di.definitions2

import app.favourites.storage.FavouriteSource
import app.icons.IconFetcher
import app.zones.ZoneModeRepository
import data.companyzone.CompanyZoneRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The local API resolves by inferred type; the other three are pinned to IconFetcher,
 * FavouriteSource and ZoneModeRepository respectively.
 */
object FourDependencyDefinition : Function2<Scope, ParametersHolder, CompanyZoneRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = CompanyZoneRepository(
        iconFetcher = scope.get<IconFetcher>(),
        localApi = scope.get(),
        companyZoneSyncApi = scope.get<FavouriteSource>(),
        companyZoneVehicleRepository = scope.get<ZoneModeRepository>(),
    )
}
