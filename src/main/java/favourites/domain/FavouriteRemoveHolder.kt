/*
 * Plain holder that pairs a user profile store with a favourites repository.
 */
package favourites.domain

import app.auth.UserProfileStore
import app.favourites.repository.FavouritesRepository

class FavouriteRemoveHolder(
    public val api: UserProfileStore,
    public val repository: FavouritesRepository,
)
