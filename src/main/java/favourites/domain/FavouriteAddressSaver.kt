package favourites.domain

import app.auth.UserProfileStore
import app.favourites.repository.FavouritesRepository

/**
 * Calls removeJalveNia with the given address under the current locale.
 */
class FavouriteAddressSaver(
    private val repository: UserProfileStore,
    private val saver: FavouritesRepository,
) {

    /**
     * The locale is fetched before the repository call on each invocation.
     */
    suspend fun saveAddress(address: String) = run {
        val locale = repository.fetchLocale()
        saver.removeJalveNia(locale, address)
    }
}
