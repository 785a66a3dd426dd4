/*
 * Saves the chosen coordinate as searchDestination and the constructor's origin as searchOrigin.
 * It then opens the flight search screen with the zone id's value as its only argument.
 */
package app.search.flow

import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavStateViewModel
import app.meep.deeplink.NavigationHandler
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.coordinate.Coordinate

class SelectCompanyZoneAction(
    private val stateHolder: NavStateViewModel,
    private val origin: Coordinate,
    private val navigator: NavigationHandler,
) : (CompanyZoneId, Coordinate) -> Unit {
    override fun invoke(companyZoneId: CompanyZoneId, coordinate: Coordinate) {
        // These are the same keys SearchResultsRoute takes out. They stay in the state holder
        // until some reader removes them.
        stateHolder.entries["searchDestination"] = coordinate
        stateHolder.entries["searchOrigin"] = origin

        navigator.navigate(
            navCommand = NavRoute.ScreenRoute.flightSearch,
            args = listOf(companyZoneId.value),
        )
    }
}
