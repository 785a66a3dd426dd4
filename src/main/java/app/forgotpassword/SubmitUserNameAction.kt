/*
 * Acts like a back press from the entry it was built with. The entry's route becomes a
 * ForgotPasswordDestination, and handleRouteChange then tracks the matching back event and pops
 * the stack or calls onBack.
 */
package app.forgotpassword

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.parking.vehicles.extractVehicleId
import app.tracking.events.Tracker

class SubmitUserNameAction(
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
