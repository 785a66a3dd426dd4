package app.parking.vehicles

import app.meep.domain.models.parking.UserVehicle

// Resolves the content type of the item at the given index.
internal class VehicleIndexLambda(private val contentType: NullResultLambda, private val vehicles: List<UserVehicle>) : (Int) -> Any? {
    /**
     * Throws IndexOutOfBoundsException if index is outside vehicles; the lazy list only asks for
     * indices below its item count.
     */
    public override operator fun invoke(index: Int): Any? {
        return contentType(vehicles.get(index))
    }
}
