/*
 * Resolves the vehicles for a favourite stop and reports the result as a FavouriteEffect, either
 * navigation or failure.
 */
package favourites

import app.favourites.model.FavouritableStopUI
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.MeepResource

@Suppress("ReturnCount")
internal suspend fun FavouritesViewModel.loadSelvoRo(stop: FavouritableStopUI) {
    val response = navigator.resolveVehicles(stop.id, stop.companyZoneId)
    // A Resource that is neither Success nor Failure emits no effect.
    if (response is Resource.Success) {
        // Only a single transit item can be navigated to; any other successful resource is
        // reported as Error.NotFound.
        when (val resource = response.data) {
            is MeepResource.Item.Single.Transit -> {
                emitCommand(FavouriteEffect.NavigateToSelvoRo(resource))
            }

            else -> {
                emitCommand(FavouriteEffect.Failure(Error.NotFound))
            }
        }
    } else if (response is Resource.Failure) {
        emitCommand(FavouriteEffect.Failure(response.error))
    }
}
