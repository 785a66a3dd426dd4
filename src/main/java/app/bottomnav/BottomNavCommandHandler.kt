/*
 * Routes navigation requests either into the navigation graph or out to IntentNavigation,
 * depending on whether the route is a SimpleRoute. Routes flagged for deep links are gated by the
 * login state. A logged-out user is sent to sign-in instead, and for routes with arguments the
 * built target route is carried along as sign-in's nextRoute argument. The remaining methods pop,
 * go up or reset the back stack directly on the shared controller.
 */
package app.bottomnav

import androidx.navigation.NavHostController
import app.meep.deeplink.NavArg
import app.meep.deeplink.NavCommandWithArgs
import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavigationHandler
import app.meep.deeplink.PopUpOption
import app.deeplink.WithPopUp
import app.deeplink.navigateTo
import app.meep.login.LoginModuleDeps

/**
 * Handler for bottom navigation that applies auth logic (e.g. show sign-in when user is not logged).
 */
class BottomNavCommandHandler(
    val navController: NavHostController,
    private val intentNavigation: IntentNavigation,
    val isUserLoggedUseCase: LoginModuleDeps
) : NavigationHandler {

    /**
     * Pops only the top back-stack entry. The Boolean telling whether anything was popped is
     * ignored.
     */
    override fun clear() {
        navController.popBackStack()
    }

    override fun up() {
        navController.navigateUp()
    }

    override fun navigate(
        navCommand: NavRoute,
        args: List<Any>,
        optionalArgs: Map<NavArg, Any?>,
        popUpOption: PopUpOption
    ) {
        // Deep-link routes require a logged-in user. The login state is read once per call and
        // drives every branch below.
        if (navCommand.isDeepLinkEnabled) {
            val isLogged = isUserLoggedUseCase.api.isLoggedIn()
            if (navCommand is NavRoute.SimpleRoute) {
                if (isLogged) {
                    navController.WithPopUp(popUpOption)
                    intentNavigation.navigate(navCommand)
                } else {
                    // A simple route has no arguments to build, so a logged-out user lands on the
                    // plain sign-in route and the requested route is not passed along to it.
                    val route = NavRoute.DetailRoute.signIn.uri
                    navController.navigate(route)
                }
            } else {
                val loggedOptionalArgs = if (isLogged) {
                    optionalArgs
                } else {
                    // Map plus returns a new map, and if the caller already set
                    // wasSignInCompleted, its value is replaced with true. Only the route embedded
                    // for sign-in carries this flag.
                    optionalArgs + (NavArg.wasSignInCompleted to true)
                }

                val nextRoute =
                    navCommand.buildRoute(args, loggedOptionalArgs)
                if (isLogged) {
                    navController.navigateTo(nextRoute, popUpOption)
                } else {
                    // The fully built target route is nested as the nextRoute argument of the
                    // sign-in route, which takes no positional args.
                    val route = NavRoute.DetailRoute.signIn
                        .buildRoute(
                            emptyList(),
                            mapOf(
                                NavArg.nextRoute to nextRoute
                            )
                        )
                    navController.navigate(route)
                }
            }
        } else {
            // Without the deep-link flag no login check is made. Simple routes still go to
            // IntentNavigation rather than into the navigation graph.
            if (navCommand is NavRoute.SimpleRoute) {
                navController.WithPopUp(popUpOption)
                intentNavigation.navigate(navCommand)
            } else {
                val route = navCommand.buildRoute(args, optionalArgs)
                navController.navigateTo(route, popUpOption)
            }
        }
    }

    override fun reset() {
        // Navigating to home while popping up to home inclusive removes the existing home entry
        // and everything above it, so the new home becomes the top entry.
        val route = NavRoute.PlainRoute.homeNavigation.uri
        navController.navigate(route) {
            popUpTo(route) { inclusive = true }
        }
    }

    /**
     * Navigate using a request.
     */
    fun navigateWithRequest(
        request: NavCommandWithArgs,
        popUpOption: PopUpOption
    ) {
        // Unpacks the request and takes the same login-gated path as navigate.
        navigate(
            navCommand = request.navCommand,
            args = request.args,
            optionalArgs = request.optionalArgs,
            popUpOption = popUpOption
        )
    }

}
