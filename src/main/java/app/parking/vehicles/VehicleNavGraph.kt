/*
 * Adds the list, add and edit destinations to the graph. Each destination builds a content object
 * and calls its AnimatedContentScope extension invoke. The same controller goes to every content
 * object, so the three screens share one back stack, and it must be the one the NavHost uses.
 * showBack reaches only the add screen.
 */
package app.parking.vehicles

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.nav.screens.NavigateToHome

/**
 * NavGraphBuilder lambda representing the vehicle navigation graph.
 * Equivalent to:
 *   NavHost(navController, startDestination = VehiclesList.route) {
 *       composable(VehiclesList.route) { ... }
 *       composable(AddVehicle.route) { ... }
 *       composable(ModifierVehicle.route) { ... }
 *   }
 */
class VehicleNavGraph(
    private val viewModel: () -> Unit,
    private val callbacks: NavigateToHome,
    private val navController: NavHostController,
    private val showBack: Boolean
) : (NavGraphBuilder) -> Unit {
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        // with(...) puts the content object in scope as the dispatch receiver. The composable
        // lambda's AnimatedContentScope then serves as the extension receiver that invoke needs.
        navGraphBuilder.composable(VehicleRoute.VehiclesList.route) { backStackEntry ->
            with(
                VehicleFormContent(
                    viewModel = viewModel,
                    callbacks = callbacks,
                    navController = navController
                )
            ) {
                invoke(backStackEntry)
            }
        }
        navGraphBuilder.composable(VehicleRoute.AddVehicle.route) { backStackEntry ->
            with(AddVehicleContent(showBack, navController)) {
                invoke(backStackEntry)
            }
        }
        // This pattern matches routes such as "modifierVehicle/42" built by
        // NavigateToModifierVehicleLambda. The matched id becomes the "vehicleId" argument of the
        // back stack entry.
        navGraphBuilder.composable(VehicleRoute.ModifierVehicle.route) { backStackEntry ->
            with(ModifierVehicleContent(navController)) {
                invoke(backStackEntry)
            }
        }
    }
}
