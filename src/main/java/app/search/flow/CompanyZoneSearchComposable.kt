package app.search.flow

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.coordinate.Coordinate
import app.flight.search.DoorToGateScreenContent
import app.meep.deeplink.NavArg
import app.meep.deeplink.NavStateViewModel
import app.meep.deeplink.NavigationHandler

/**
 * Door-to-gate screen for the company zone passed in the arguments; navigates up when none is given.
 */
class CompanyZoneSearchComposable(
    private val stateHolder: NavStateViewModel,
    private val navigator: NavigationHandler,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val arguments = backStackEntry.arguments
        val companyZoneId =
            arguments?.getString(NavArg.companyZoneId.key)?.let(::CompanyZoneId)
        // The value is taken out of the shared map once and kept for this back stack entry, so a later
        // recomposition or a return to this screen still sees it.
        val destination = remember { takeEntry("searchDestination", backStackEntry.id) as? Coordinate }
        // Same one-shot read as the destination; the origin is handed to each action below so it
        // survives past this screen.
        val origin = remember { takeEntry("searchOrigin", backStackEntry.id) as? Coordinate }
        // A missing flag is treated as false.
        val isDoorToGate =
            backStackEntry.arguments?.getBoolean(NavArg.fromDoorToGateOption.key) ?: false

        // Without a zone id the screen cannot be shown, so the user is sent back instead.
        if (companyZoneId != null && destination != null && origin != null) {
            DoorToGateScreenContent(
                airportCompanyZoneId = companyZoneId.value,
                coordinate = destination,
                navigateUp = DoorToGateUpReference(navigator),
                selectDestinationWithOrigin = SelectDestinationWithOriginAction(
                    stateHolder = stateHolder,
                    origin = origin,
                    navigator = navigator,
                    useCurrentLocation = isDoorToGate,
                ),
                selectFlight = SelectFlightAction(
                        stateHolder,
                        origin,
                        navigator,
                    ),
                selectCompanyZone = SelectCompanyZoneAction(
                        stateHolder = stateHolder,
                        origin = origin,
                        navigator = navigator,
                    ),
            )
        } else {
            // Run once as an effect, so recompositions do not navigate up again.
            LaunchedEffect(Unit) {
                navigator.up()
            }
        }
    }

    private fun takeEntry(key: String, entryId: String): Any? {
        val scopedKey = "$key@$entryId"
        val value = stateHolder.entries.remove(key) ?: return stateHolder.entries[scopedKey]
        stateHolder.entries[scopedKey] = value
        return value
    }
}
