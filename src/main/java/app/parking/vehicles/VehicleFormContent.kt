/*
 * Renders the vehicle list for the list destination and links its edit and add actions to the
 * shared controller. The viewModel function is passed on as upReference and callbacks as
 * onGoToHome. Editing works like this: VehicleScreen calls move2UpdateVehicle with an id, the
 * route "modifierVehicle/<id>" is pushed, and ModifierVehicleContent reads that id back.
 */
package app.parking.vehicles

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.nav.screens.NavigateToHome

/**
 * AnimatedContent content lambda for VehiclesList.
 * Equivalent to:
 *   composable(VehiclesList.route) {
 *       VehicleScreen(
 *           viewModel = viewModel,
 *           onModifyVehicle = { vehicleId ->
 *               navController.navigate(
 *                   ModifierVehicle.route.replace("{vehicleId}", vehicleId.toString())
 *               )
 *           },
 *           onAddVehicle = { navController.navigate(AddVehicle.route) },
 *           callbacks = callbacks
 *       )
 *   }
 */
@Suppress("FunctionName")
internal class VehicleFormContent(
    private val viewModel: () -> Unit,
    private val callbacks: NavigateToHome,
    private val navController: NavHostController
) {
    @Composable
    operator fun AnimatedContentScope.invoke(
        backStackEntry: NavBackStackEntry
    ) {
        // Both navigation callbacks are built again on each composition. They hold only the
        // controller, so the new instances act the same.
        app.parking.vehicles.VehicleScreen(
            upReference = viewModel,
            move2UpdateVehicle = NavigateToModifierVehicleLambda(navController),
            move2AddVehicle = NavigateToAddVehicleLambda(navController),
            onGoToHome = callbacks,
        )
    }
}
