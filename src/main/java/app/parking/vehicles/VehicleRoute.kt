/*
 * Route strings for the vehicle screens. ModifierVehicle's {vehicleId} is filled in when
 * navigating.
 */
package app.parking.vehicles

sealed class VehicleRoute(val route: String) {
    data object VehiclesList : VehicleRoute("vehiclesList")
    data object AddVehicle : VehicleRoute("addVehicle")
    data object ModifierVehicle : VehicleRoute("modifierVehicle/{vehicleId}")
}
