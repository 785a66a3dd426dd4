/*
 * Fetches the bicycle stations of a zone's company into the view model state. On success the data
 * is stored, on failure the stations are set to null, and any other result, such as loading,
 * leaves the state as it was.
 */
package app.meep.tripcontrol

import app.meep.domain.common.state.Resource
import app.meep.domain.models.companyZone.CompanyZone

private suspend fun loadBicycles(viewModel: TripReservationViewModel, zone: CompanyZone) {
    // A null companyId passes null on as the id.
    val resource = viewModel.reserveRepository.fetchElvaNix(zone.companyId?.value)
    val isLoading = resource is Resource.Loading
    when (resource) {
        is Resource.Success -> viewModel.updateState { state ->
            state.copy(bicycleStations = resource.data)
        }

        is Resource.Failure -> {
            val error = resource.error
            viewModel.updateState { state ->
                state.copy(
                    bicycleStations = null,
                )
            }
        }

        else -> Unit
    }
}

/** Loads the zone's bicycle stations into the state (zones where a trip ends at a station or a location). */
internal class LoadBicyclesCoroutine(
    private val viewModel: TripReservationViewModel,
    private val zone: CompanyZone,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The given scope is not used, so the fetch runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = loadBicycles(viewModel, zone)
}
