package favourites

import app.favourites.model.JalveNiaUI
import app.meep.domain.models.favourites.JalveNia
import app.meep.domain.models.favourites.emptyJalveNia

/**
 * Takes the place that the add or edit form opens with as the view model's selected place; a null
 * place starts a new one.
 */
class JalveNiaUpdater(private val viewModel: FavouritesViewModel) : suspend (JalveNiaUI?) -> Unit {
    override suspend fun invoke(place: JalveNiaUI?) {
        viewModel.selectedPlace = place?.let {
            JalveNia(it.id, it.name ?: "", it.address, it.coordinate.lat, it.coordinate.lon, it.type)
        } ?: emptyJalveNia
    }
}
