/*
 * Reacts to a leg card being selected in a pager. It moves the pager, pushes the selected leg's
 * coordinates to the map, and reports how long the previously shown card stayed visible. The
 * previous index, zone id, transport mode and event time carry over between calls, so one instance
 * must serve the whole pager session for durations to be right.
 */
package app.meep.map

import androidx.compose.runtime.MutableIntState
import androidx.lifecycle.viewModelScope
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.companyZone.TransportMode
import app.meep.domain.models.itinerary.ItineraryLeg
import app.meep.domain.models.reserve.ReserveLegWithActions
import app.tracking.events.OtgCard
import app.tracking.events.Tracker
import kotlinx.coroutines.launch
import java.time.Instant

class LegSelectionTracker(
    private val viewModel: RealtimeScreenViewModel,
    private var previousIndex: Int,
    private val tracker: Tracker,
    private var previousCompanyZoneId: CompanyZoneId?,
    private var previousTransportMode: TransportMode?,
    private var lastEventTime: Long,
    private val pagerState: MutableIntState
) {
    operator fun invoke(index: Int, zone: ReserveLegWithActions?, itineraryLeg: ItineraryLeg) {
        pagerState.intValue = index
        
        val selectedResourceToken = zone?.reserveLeg?.companyZoneLegReserve?.token
        val coordinate = itineraryLeg.getAllCoordinates()
        // The coordinate update is launched on the view model scope, so this method returns before
        // it finishes.
        viewModel.viewModelScope.launch {
            LegCoordinatesLambda(viewModel, selectedResourceToken, coordinate)(this)
        }
        
        // Only a change of card reports a duration. For example, a last event at 1000 ms and a
        // current time of 4000 ms report 3000 ms for the old card, and the clock then restarts.
        if (index != previousIndex) {
            val card = OtgCard(
                index = previousIndex,
                companyZoneId = previousCompanyZoneId,
                transportMode = previousTransportMode
            )
            val currentTime: Long = Instant.now().toEpochMilli()
            val elapsedTime = currentTime - lastEventTime
            tracker.trackScreenDuration(card, elapsedTime)
            lastEventTime = Instant.now().toEpochMilli()
        }
        previousIndex = index
        previousCompanyZoneId = zone?.reserveLeg?.companyZone?.id
        // With no leg, the zone id is stored as null but the mode becomes Unknown.
        previousTransportMode = zone?.reserveLeg?.transportMode ?: TransportMode.Unknown
    }
}
