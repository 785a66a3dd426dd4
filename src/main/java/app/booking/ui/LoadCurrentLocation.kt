/*
 * Centers the map on the place source's last known coordinate. When no coordinate is known,
 * nothing is emitted.
 */
package app.booking.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun ItineraryViewModel.loadCurrentLocation() {
    val currentCoordinate = locationRepository.getPlaceSource().lastKnownCoordinate()
    if (currentCoordinate != null) viewModelScope.launch {
        emitCommand(BookingEffect.CenterToCoordinate(currentCoordinate))
    }
}
