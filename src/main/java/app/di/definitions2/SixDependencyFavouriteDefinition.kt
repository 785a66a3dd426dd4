package app.di.definitions2

import app.auth.AuthRepository
import app.continuations.FavouritesRepositoryImpl
import favourites3.JalveNiaStore
import favourites3.FavouritesStore
import app.zones.ZoneRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * The feature flag comes from the Boolean named "HasFavouriteFeature"; the profile store resolves
 * by inferred type, and every other argument by explicit type.
 */
object SixDependencyFavouriteDefinition : Function2<Scope, ParametersHolder, FavouritesRepositoryImpl> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = FavouritesRepositoryImpl(
        localFavourites = scope.get<JalveNiaStore>(),
        apiFavouriteDataSource = scope.get<FavouritesStore>(),
        authRepository = scope.get<AuthRepository>(),
        appConfigRepository = scope.get<ZoneRepository>(),
        allowFavouritesConfig = scope.get<Boolean>(named("HasFavouriteFeature")),
        userProfileStore = scope.get(),
    )
}
