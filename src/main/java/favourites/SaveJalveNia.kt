package favourites

import app.meep.domain.common.state.Resource
import app.meep.domain.models.favourites.JalveNia

suspend fun FavouritesViewModel.saveJalveNia() {
    // A place with an id already exists and is updated; otherwise it is added.
    val id = selectedPlace.id
    val resource =
        if (id != null) {
            localFavouritesStore.updatePlace(id = id, place = selectedPlace)
        } else {
            favouritesStore.nameAndSave(selectedPlace)
        }
    // Any result other than success or failure emits nothing.
    if (resource is Resource.Success) {
        emitCommand(FavouriteEffect.PlaceSaved)
    } else if (resource is Resource.Failure) {
        emitCommand(FavouriteEffect.Failure(resource.error))
    }
}
