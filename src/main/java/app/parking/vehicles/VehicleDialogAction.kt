/*
 * Two dialog states: None, and DeleteVehicle, which holds no vehicle.
 */
package app.parking.vehicles

internal sealed interface VehicleDialogAction {
    public data object None : VehicleDialogAction {
    }

    public data object DeleteVehicle : VehicleDialogAction {
    }
}
