/*
 * Handles each realtime vehicle-location resource. Failures and null locations are ignored.
 * Otherwise it may send an initial route, then rebuilds the map markers from the company zone,
 * pickup, dropoff and vehicle position. Last, it stores the vehicle as the latest realtime state
 * in commandFlow.
 */
package app.meep.vtc

import app.meep.domain.common.state.Resource
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.realtime.VehicleLocation
import app.meep.domain.models.tripplan.Status
import map.MapMarker
import map.MapState

internal class VehicleLocationUpdater(private val outerViewModel: TripPlanViewModel, private val dropoff: Coordinate, private val pickup: Coordinate, private val companyZone: CompanyZone) :
    suspend (Resource<Throwable, VehicleLocation?>) -> Unit {
    override suspend fun invoke(value: Resource<Throwable, VehicleLocation?>) {
        val vehicleLocation = value

        // Non-success resources and null data end the call with no route, map or state change.
        if (vehicleLocation !is Resource.Success) return

        val vehicle = vehicleLocation.data ?: return

        // No vehicle position known yet: route from the vehicle to the current target
        if (outerViewModel.commandFlow.value?.info == null) {
            if (outerViewModel.currentState.tripStatus?.status is Status.InProgress) {
                outerViewModel.sendRouteCommand(dropoff, vehicle.coordinate)
            } else {
                outerViewModel.sendRouteCommand(pickup, vehicle.coordinate)
            }
        }

        val vehicleCoordinate = vehicle.coordinate
        val markers = outerViewModel.resolveTripPlaces(companyZone, pickup, dropoff, vehicleCoordinate)

        outerViewModel.updateMapState(AlertsStateReducer(markers))

        // compareAndSet loop replaces whatever commandFlow holds with this vehicle, retrying if
        // another writer changed the value between the read and the set.
        while (true) {
            val currentState = outerViewModel.commandFlow.value
            if (outerViewModel.commandFlow.compareAndSet(currentState, VtcRealtimeVehicleState(vehicle))) {
                break
            }
        }
    }

    /**
     * Reducer that swaps in the given marker set and empties all polylines, keeping the other
     * MapState fields through copy.
     */
    private class AlertsStateReducer(
        private val markers: Set<MapMarker>,
    ) : (MapState) -> MapState {
        override fun invoke(state: MapState): MapState {
            return state.copy(markers = markers, polylines = emptySet())
        }
    }
}
