/*
 * Creates the resources-backed favourite places source; appModule registers it as the single
 * FavouritePlacesSource.
 */
package app.di2

import app.favourites.ResourcesFavouritePlaces
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ResourcesDefinition : Function2<Scope, ParametersHolder, ResourcesFavouritePlaces> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ResourcesFavouritePlaces {
        // Requires an Android context given to Koin at startup.
        val resources = scope.androidContext().resources
        return ResourcesFavouritePlaces(resources)
    }
}
