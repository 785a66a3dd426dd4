/*
 * Callback that opens the edit screen for a vehicle id. For example, 42 gives the route
 * "modifierVehicle/42".
 */
package app.parking.vehicles

import androidx.navigation.NavHostController

class NavigateToModifierVehicleLambda(
    private val navController: NavHostController
) : (Any?) -> Unit {
    override fun invoke(id: Any?) {
        // The id must be a Number. Null or any other type makes the cast throw.
        val vehicleId = (id as Number).toLong()
        val route = VehicleRoute.ModifierVehicle.route.replace(
            "{vehicleId}",
            vehicleId.toString()
        )
        navController.navigate(route)
    }
}
