package parkingsection

import androidx.compose.runtime.Composable
import app.meep.domain.models.parking.UserVehicle
import app.parking.vehicles.VehicleSummary
import app.search.flow.NavigateTicketsAction

/**
 * The itinerary footer's automatic parking section (written from its caller, itinerary.ui.itineraryFooter):
 * the vehicle the parking will be booked for, which opens the user's vehicles; the build's
 * app.parking.vehicles.VehicleSummary under this name.
 */
object AutomaticParkingSection {
    @Composable
    fun automaticParking(vehicle: UserVehicle?, navigator: NavigateTicketsAction) = VehicleSummary(vehicle, navigator)
}
