/*
 * Creates a ZoneTemplateStoreAdapter over the FavouriteSetStore bound in the given Koin scope,
 * producing one new adapter per invoke.
 */
package app.di.definitions2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** DI factory for [data.companyzone.ZoneTemplateStoreAdapter]. */
internal object ZoneTemplateStoreAdapterFactory : Function2<Scope, ParametersHolder, data.companyzone.ZoneTemplateStoreAdapter> {
    /**
     * A missing FavouriteSetStore binding throws from scope.get before the adapter is built.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): data.companyzone.ZoneTemplateStoreAdapter = data.companyzone.ZoneTemplateStoreAdapter(
        scope.get<app.favourites.storage.FavouriteSetStore>()
    )
}
