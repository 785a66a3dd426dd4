/*
 * Holds the door-to-gate state, which starts with the destination coordinate, no zone, no loading
 * and no error. At creation it resolves the airport zone in the background and stores the zone
 * only on success. The extension functions loadFlight and clearError update this same state.
 */
package app.flight.search

import androidx.lifecycle.viewModelScope
import app.meep.domain.common.state.Resource
import app.meep.domain.models.coordinate.Coordinate
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel
import zones.RemoteHolder
import zones2.ZoneResolver

internal class DoorToGateViewModel(
    internal val airportCompanyZoneId: String,
    destinationCoordinate: Coordinate,
    private val companyZoneRepository: ZoneResolver,
    internal val flightRepository: RemoteHolder,
) : BaseViewModel<DoorToGateState, FlightSearchNavigation>(
    initialState = DoorToGateState(destinationCoordinate, null, false, null),
) {
    init {
        viewModelScope.launch {
            val companyZoneResource = companyZoneRepository.resolveZone(airportCompanyZoneId)
            // Any non-success result leaves airportCompanyZone null, so the screen title keeps its
            // placeholder.
            if (companyZoneResource is Resource.Success) {
                updateState {
                    it.copy(airportCompanyZone = companyZoneResource.data)
                }
            }
        }
    }
}
