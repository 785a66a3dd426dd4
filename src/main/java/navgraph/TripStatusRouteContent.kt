/*
 * Shows the finished-trip status that the realtime route screens leave under "tripStatus" in the
 * shared navigation state, and takes it out on first composition. From there the user can go back
 * to the main map or go on to rate the journey; with no status the route navigates up.
 */
package navgraph

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import app.meep.domain.models.tripplan.TripStatus
import app.meep.deeplink.NavRoute
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import app.startup.AccountViewModel
import app.tripplan.ui.showTripStatus

class TripStatusRouteContent(
    private val owner: AccountViewModel,
) {
    @Composable
    operator fun AnimatedContentScope.invoke(entry: NavBackStackEntry) {

        // Removing the entry uses it up, and remember keeps the result across recompositions so
        // the screen does not lose it on the next pass.
        val tripStatus: TripStatus? = remember {
            owner.navStateViewModel.entries.remove("tripStatus") as? TripStatus
        }
        if (tripStatus != null) {
            showTripStatus(
                tripStatus,
                toMain = owner.bottomNavCommandHandler::reset,
                valorationHandler = { token: String, value: Boolean ->

                    owner.bottomNavCommandHandler.navigate(
                        NavRoute.ListRoute.rateMyJourney,
                        listOf(
                            token,
                            value
                        )
                    )

                }
            )
        } else {
            // Without a status there is nothing to show, so navigate up
            LaunchedEffect(Unit) {
                owner.bottomNavCommandHandler.up()
            }
        }
    }
}
