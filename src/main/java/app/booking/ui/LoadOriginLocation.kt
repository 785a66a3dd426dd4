package app.booking.ui

import androidx.lifecycle.viewModelScope
import app.meep.domain.models.Place
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Location initializer for origin
 */
class LoadOriginLocation(
    val viewModel: RouteSearchViewModel,
) {
    /**
     * Uses the current location as origin when none is set yet and it lies in coverage
     */
    suspend fun loadOrigin(onLocationSelectedJob: suspend (origin: Place) -> Unit) {
        // Without permission nothing is read and the origin stays unset.
        if (viewModel.locationPermission.granted().not()) {
            return
        }
        val currentLocation = viewModel.locationProvider.current().first()
        // Checked after waiting for the location, so an origin chosen meanwhile is not
        // overwritten.
        if (viewModel.currentState.origin != null) {
            return
        }
        // A location outside coverage is dropped silently and the job never runs.
        if (viewModel.originRepository.isInCoverage(currentLocation.coordinate)) {
            viewModel.viewModelScope.launch {
                onLocationSelectedJob(currentLocation)
            }
        }
    }
}
