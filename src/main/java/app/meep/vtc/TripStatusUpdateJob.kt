/*
 * Turns one TripStatus into map and screen state. Markers are resolved first, plus a default
 * pickup-to-dropoff line when no vehicle is tracked. Both are then applied on the main dispatcher,
 * which replaces the map's markers and polylines and copies the status into VtcRealtimeState. The
 * nested classes are successive steps of that path, each created and run once.
 */
package app.meep.vtc

import app.meep.domain.models.tripplan.TripStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import map.ItineraryService
import map.MapMarker
import map.MapPolyline
import map.MapState

class TripStatusUpdateJob(
    private val viewModel: TripPlanViewModel,
    private val status: TripStatus,
) {
    suspend fun run() {
        val tripStatus = status
        val zone = tripStatus.companyZone
        val pickupPoint = tripStatus.pickup
        val dropoffPoint = tripStatus.dropoff
        // Null while there is no vehicle state, in which case resolveTripPlaces creates no zone
        // marker.
        val currentPosition = viewModel.stateFlow.value?.info?.coordinate
        val marker: Set<MapMarker> =
            viewModel.resolveTripPlaces(zone, pickupPoint, dropoffPoint, currentPosition)

        // The planned route is only drawn while no vehicle is being tracked
        val stateVal = viewModel.stateFlow.value
        var polyline: MapPolyline? = null
        if (stateVal == null) {
            val route: MapPolyline? =
                viewModel.placeRepository.createDefaultLine(pickupPoint, dropoffPoint)
            polyline = route
        }

        // Only the state writes run on Dispatchers.Main; marker and line creation above run in the
        // caller's context.
        withContext(Dispatchers.Main) {
            ApplyTripStatusJob(viewModel, marker, polyline, tripStatus).run()
        }
    }

    class ApplyTripStatusJob(
        private val viewModel: TripPlanViewModel,
        private val marker: Set<MapMarker>,
        private val polyline: MapPolyline?,
        private val status: TripStatus
    ) {
        suspend fun run() {
            val markerUpdate = UpdatePlanLocations(marker, polyline)

            // The map is updated before the trip status is written into VtcRealtimeState.
            viewModel.updateMapState(markerUpdate)

            viewModel.updateState { state: VtcRealtimeState ->
                state.copy(tripStatus = status)
            }
        }

        class UpdatePlanLocations(
            private val marker: Set<MapMarker>,
            private val polyline: MapPolyline?
        ) : (MapState) -> MapState {
            override fun invoke(state: MapState): MapState {
                // For example, a null polyline gives an empty set, which removes any line drawn
                // earlier; markers not in the given set are removed as well.
                return state.copy(markers = marker, polylines = setOfNotNull(polyline))
            }
        }
    }
}
