/*
 * Renders DoorToGateBody from the current DoorToGateState and wires its callbacks to the view
 * model, the tracker and the navigation actions. Each callback first records a tracking event. It
 * then either clears view model state and moves on to company-zone or destination selection, or
 * starts a flight load on the view model's IO scope. State is read through the MutableState inside
 * each callback, so the callbacks use the destination coordinate current when they fire.
 */
package app.flight.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.material3.SnackbarHostState
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.airport.FlightNumberReference
import app.tracking.events.AddFlight
import app.tracking.events.BtnDoor2gateContinueNoFlight
import app.tracking.events.BtnDoor2gateOviewFindnum
import app.tracking.events.Tracker
import app.search.flow.SelectCompanyZoneAction
import app.search.flow.SelectDestinationWithOriginAction
import kotlinx.coroutines.launch

/**
 * companyZoneId is fixed at construction and is what the overview link passes to company-zone
 * selection, whatever zone the state holds.
 */
internal class FlightSearchContent(
    private val flightSearchViewModel: DoorToGateViewModel,
    private val state: MutableState<DoorToGateState>,
    private val tracker: Tracker,
    private val selectCompanyZone: SelectCompanyZoneAction,
    private val companyZoneId: CompanyZoneId,
    private val selectDestination: SelectDestinationWithOriginAction
) {
    /**
     * The searchWithoutFlightNumber callback receives a FlightNumberReference under the name
     * selectedCompanyZoneId, and its value is what gets tracked.
     */
    @Composable
    operator fun invoke(snackbarHostState: SnackbarHostState) {
        // getCompanyZoneName is null while no airport company zone is set in state.
        DoorToGateBody(
            getCompanyZoneName = state.value.airportCompanyZone?.name,
            state = state.value,
            clearError = {
                flightSearchViewModel.clearError()
            },
            onOverviewLinkClicked = {
                tracker.trackEvent(BtnDoor2gateOviewFindnum.instance)
                flightSearchViewModel.updateState(ClearStateUpdate)
                selectCompanyZone.invoke(companyZoneId, state.value.destinationCoordinate)
            },
            searchFlightNumber = { flightNumber: FlightNumberReference ->
                tracker.trackEvent(AddFlight(flightNumber.value))
                flightSearchViewModel.ioCoroutineScope.launch {
                    // A new FlightLoader is built for each search and runs inside
                    // ioCoroutineScope, so the callback returns without waiting for the load.
                    FlightLoader(flightSearchViewModel, flightNumber).invoke()
                }
            },
            searchWithoutFlightNumber = { selectedCompanyZoneId: FlightNumberReference ->
                flightSearchViewModel.updateState(ClearStateUpdate)
                tracker.trackEvent(BtnDoor2gateContinueNoFlight(selectedCompanyZoneId.value))
                selectDestination(state.value.destinationCoordinate)
            }
        )
    }
}
