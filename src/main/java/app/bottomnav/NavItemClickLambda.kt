/*
 * Handles a bottom bar item click by first reporting the item's tracking event and then navigating
 * to its command. Simple routes go through the bottom nav command handler. Other routes go
 * straight to the handler's navigation controller, and login is checked first when the command has
 * deep links enabled.
 */
package app.bottomnav

import app.meep.deeplink.NavArg
import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavItem
import app.startup.AccountViewModel
import app.tracking.events.MenuFavourites
import app.tracking.events.MenuHome
import app.tracking.events.MenuMore
import app.tracking.events.MenuPaymentMethods
import app.tracking.events.MenuTapAndRide
import app.tracking.events.MenuTrips
import app.tracking.events.Tracker

class NavItemClickLambda(private val appState: AccountViewModel, private val tracker: Tracker) :
    (NavItem) -> Unit {

    override fun invoke(navItem: NavItem) {
        val event = when (navItem) {
            // Each item reports its own tracking event: the trips item reports MenuTrips,
            // favourites reports MenuFavourites, and profile reports MenuPaymentMethods.
            NavItem.tripsItem   -> MenuTrips
            NavItem.homeItem    -> MenuHome.instance
            NavItem.personalAreaItem -> MenuMore.instance
            NavItem.tapAndRideItem -> MenuTapAndRide
            NavItem.favouritesItem -> MenuFavourites
            NavItem.profileItem -> MenuPaymentMethods.instance
            else                -> null
        }
        // Items that fall to the else branch have no event and are not tracked, but they still
        // navigate.
        event?.let { tracker.trackEvent(it) }

        when (val command = navItem.navCommand) {
            is NavRoute.SimpleRoute ->
                appState.bottomNavCommandHandler.navigate(command)

            else                   -> {
                val cardState = appState.bottomNavCommandHandler
                val currentNavController = cardState.navController
                val route = command.uri

                // Commands without deep links enabled navigate directly, whatever the login state.
                if (command.isDeepLinkEnabled) {
                    // For example, a command with uri X and deep links enabled, clicked while
                    // logged out, navigates to the signIn route carrying X as its nextRoute
                    // argument.
                    if (cardState.isUserLoggedUseCase.api.isLoggedIn()) {
                        currentNavController.navigate(route)
                    } else {
                        // Without a signed-in user, open the login route and pass the requested route along.
                        val detailRoute = NavRoute.DetailRoute.signIn.buildRoute(
                            emptyList(),
                            mapOf(NavArg.nextRoute to route)
                        )
                        currentNavController.navigate(detailRoute)
                    }
                } else {
                    currentNavController.navigate(route)
                }
            }
        }
    }


}
