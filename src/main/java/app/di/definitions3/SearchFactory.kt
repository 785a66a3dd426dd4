package app.di.definitions3

import Xl.Scope
import Ul.a_2
import favourites.domain.FavouriteAddressSaver

/**
 * Resolves both constructor arguments from the scope by type; the data argument goes unused.
 */
object SearchFactory : Function2<Scope, a_2, FavouriteAddressSaver> {
  override operator fun invoke(
    owner: Scope,
    data: a_2,
  ): FavouriteAddressSaver =
    FavouriteAddressSaver(owner.get(), owner.get())
}
