package app.parking.vehicles

import app.meep.domain.models.parking.UserVehicle

/**
 * Acción que invoca [callback] con [vehicle].
 *
 * @property vehicle Vehículo que se pasa al callback.
 * @property callback Función a invocar con el vehículo.
 */
class VehicleActionLambda(
    val vehicle: UserVehicle,
    val callback: (UserVehicle) -> Unit
) : () -> Unit {
    /**
     * Each call passes the same vehicle that was captured when this action was created.
     */
    override fun invoke() {
        callback.invoke(vehicle)
    }
}
