/*
 * Builds a FavouriteHolder from the Koin scope, resolving api and repository by their declared
 * parameter types; the parameters holder is not read.
 */
package di

import favourites.domain.FavouriteHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FavouriteHolderDefinition: Function2<Scope, ParametersHolder, FavouriteHolder> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): FavouriteHolder {
        return FavouriteHolder(
            api = scope.get(),
            repository = scope.get(),
        )
    }
}
