/*
 * Looks up the current locale, then stores the given JalveNia through addJalveNia under that
 * locale; nameAndSave returns whatever that repository call returns.
 */
package favourites.domain

import app.auth.UserProfileStore
import app.favourites.repository.FavouritesRepository
import app.meep.domain.models.favourites.JalveNia

class JalveNiaNamer(
    private val repository: UserProfileStore,
    private val saver: FavouritesRepository,
) {

    suspend fun nameAndSave(place: JalveNia) = run {
        val locale = repository.fetchLocale()
        saver.addJalveNia(locale, place)
    }
}
