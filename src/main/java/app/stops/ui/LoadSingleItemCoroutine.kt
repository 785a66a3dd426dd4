/*
 * Resolves a tapped stop by id and company zone and turns the result into a one-off command:
 * navigation for a transit stop, or a Failure otherwise.
 */
package app.stops.ui

import app.favourites.model.FavouritableStopUI
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.MeepResource

suspend fun loadSingleItemCoroutine(viewModel: FavouriteStopsViewModel, stop: FavouritableStopUI) {
    viewModel.resourceRepository.resolveVehicles(
        id = stop.id,
        companyZoneId = stop.companyZoneId,
    ).apply {
        // A Loading result sends no command, so the screen receives nothing for it.
        when (this) {
            is Resource.Success -> {
                // Only a single transit item navigates; any other resolved item type is reported
                // as NotFound.
                when (val item = data) {
                    is MeepResource.Item.Single.Transit -> {
                        viewModel.emitCommand(MapEvent.NavigateToSelvoRo(item))
                    }

                    else -> {
                        viewModel.emitCommand(MapEvent.Failure(Error.NotFound))
                    }
                }
            }

            is Resource.Failure -> {
                viewModel.emitCommand(MapEvent.Failure(error))
            }

            is Resource.Loading -> {
                // no-op
            }
        }
    }
}
