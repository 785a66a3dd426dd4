/*
 * Creates a FavouriteAddressSaver from two unqualified scope lookups, resolved left to right and
 * typed by its constructor parameters.
 */
package app.di.definitions3

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import favourites.domain.FavouriteAddressSaver

object SearchFactory : Function2<Scope, ParametersHolder, FavouriteAddressSaver> {
  override operator fun invoke(
    owner: Scope,
    data: ParametersHolder,
  ): FavouriteAddressSaver =
    FavouriteAddressSaver(owner.get(), owner.get())
}
