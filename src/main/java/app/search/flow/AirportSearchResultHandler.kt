package app.search.flow

import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavStateViewModel
import app.meep.deeplink.NavigationHandler
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.coordinate.Coordinate

/**
 * Opens door-to-gate for an airport zone picked in the search, handing over the search's endpoints.
 */
class AirportSearchResultHandler(
    private val navStateViewModel: NavStateViewModel,
    private val navigator: NavigationHandler,
) : (CompanyZoneId, Coordinate?, Coordinate?) -> Unit {
    override fun invoke(airportCompanyZoneId: CompanyZoneId, originCoordinate: Coordinate?, destinationCoordinate: Coordinate?) {
        navStateViewModel.entries["searchOrigin"] = originCoordinate
        navStateViewModel.entries["searchDestination"] = destinationCoordinate
        // fromDoorToGateOption: the screen was opened from the search's door-to-gate option.
        navigator.navigate(
            navCommand = NavRoute.ScreenRoute.doorToGate,
            args = listOf(airportCompanyZoneId.value, true),
        )
    }
}
