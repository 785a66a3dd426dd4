/*
 * Resolves the destination from the back stack entry captured at construction. It then hands it,
 * with the tracker, controller and exit callback, to handleRouteChange, which logs a back event
 * and pops the stack or leaves the flow.
 */
package app.forgotpassword

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.parking.vehicles.extractVehicleId
import app.tracking.events.Tracker

class SubmitNewPasswordAction(
    private val backStackEntry: NavBackStackEntry,
    private val eventSink: Tracker,
    private val navController: NavHostController,
    private val onBack: () -> Unit
) : () -> Unit {
    override operator fun invoke() {
        val route = extractVehicleId(backStackEntry)
        val destination = ForgotPasswordDestination.fromRoute(route)

        handleRouteChange(
            eventSink,
            destination,
            onBack,
            navController,
        )
    }
}
