/*
 * Shows the vehicle edit form for an existing vehicle, using the id carried in the current route.
 * Dismissing the form moves up on the shared controller, back to the list.
 */
package app.parking.vehicles

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/**
 * AnimatedContent content lambda for ModifierVehicle.
 * Equivalent to:
 *   composable(ModifierVehicle.route) { backStackEntry ->
 *       val vehicleId = backStackEntry.arguments?.getString("vehicleId")
 *       VehicleEditContent(
 *           vehicleId = vehicleId,
 *           onNavigateBack = { navController.navigateUp() }
 *       )
 *   }
 */
@Suppress("FunctionName")
internal class ModifierVehicleContent(
    private val navController: NavHostController
) {
    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        // The id arrives as the text NavigateToModifierVehicleLambda put into the route, for
        // example "42". It is null when the entry has no arguments, and the form then gets no id.
        val vehicleId = backStackEntry.arguments?.getString("vehicleId")
        app.parking.vehicles.VehicleEditContent(
            vehicleId = vehicleId,
            onDismiss = NavigateUpLambda(navController)
        )
    }
}
