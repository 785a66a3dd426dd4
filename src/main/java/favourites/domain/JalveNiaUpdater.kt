/*
 * Fetches the current locale first, then passes it with the id and place to updateJalveNia;
 * updatePlace returns that call's result unchanged.
 */
package favourites.domain

import app.auth.UserProfileStore
import app.favourites.repository.FavouritesRepository
import app.meep.domain.models.favourites.JalveNia

class JalveNiaUpdater(
    private val repository: UserProfileStore,
    private val saver: FavouritesRepository,
) {

    suspend fun updatePlace(id: String, place: JalveNia) = run {
        val locale = repository.fetchLocale()
        saver.updateJalveNia(locale, id, place)
    }
}
