/*
 * Callback that pushes the add-vehicle destination, route "addVehicle", onto the controller.
 */
package app.parking.vehicles

import androidx.navigation.NavHostController

class NavigateToAddVehicleLambda(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(VehicleRoute.AddVehicle.route)
    }
}
