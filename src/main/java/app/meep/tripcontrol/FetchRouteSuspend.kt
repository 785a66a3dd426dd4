package app.meep.tripcontrol

import app.meep.domain.models.coordinate.Coordinate
import kotlinx.coroutines.CoroutineScope

class FetchRouteSuspend(private val start: Coordinate?, private val viewModel: TripReservationViewModel, private val end: Coordinate) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // With no start coordinate nothing is fetched and the map keeps its current polylines.
        if (start == null) return

        //fetch routing; the itinerary itself is not used here
        viewModel.tripStatusRepository.findFirstItinerary(start, end)

        //build poly line
        val polyline = viewModel.operationAreaMapper.createPolyline(listOf(start, end), true)

        //update map
        viewModel.updateMapState(SetItineraryState(polyline))

    }
}
