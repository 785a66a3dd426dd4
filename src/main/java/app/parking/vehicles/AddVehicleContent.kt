/*
 * Shows the vehicle edit form with no vehicle id, so the form starts empty for adding a vehicle.
 * Dismissing the form moves up one level on the shared controller.
 */
package app.parking.vehicles

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/**
 * AnimatedContent content lambda for AddVehicle.
 * Equivalent to:
 *   composable(route = AddVehicle.route) {
 *       VehicleEditContent(
 *           onNavigateBack = { navController.navigateUp() },
 *           showBack = showBack
 *       )
 *   }
 */
@Suppress("FunctionName")
internal class AddVehicleContent(
    private val showBack: Boolean,
    private val navController: NavHostController
) {
    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        // The showBack flag from vehicleNavHost is passed as favorite. A new NavigateBackLambda is
        // built on each composition and holds only the controller.
        app.parking.vehicles.VehicleEditContent(
            onDismiss = NavigateBackLambda(navController),
            favorite = showBack
        )
    }
}
