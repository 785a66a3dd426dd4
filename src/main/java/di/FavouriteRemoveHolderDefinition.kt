/*
 * Builds a FavouriteRemoveHolder from the Koin scope, resolving api and repository by type; each
 * invoke constructs a new instance, and the parameters holder is unused.
 */
package di

import favourites.domain.FavouriteRemoveHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FavouriteRemoveHolderDefinition: Function2<Scope, ParametersHolder, FavouriteRemoveHolder> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): FavouriteRemoveHolder {
        return FavouriteRemoveHolder(
            api = scope.get(),
            repository = scope.get(),
        )
    }
}
