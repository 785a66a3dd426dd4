package app.stops.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// Centers the map on the current location, when one is known.
internal fun StopMapViewModel.centerOnCurrentLocation() {
    // The location lookup runs on the IO scope; the command is sent from viewModelScope.
    ioCoroutineScope.launch {
        val currentLocation = locationSource.placeSource.fetchCoordinate()
        // With no known location the map keeps its current center.
        currentLocation?.let { location ->
            viewModelScope.launch {
                emitCommand(MapAction.CenterToCoordinate(location))
            }
        }
    }
}
