/*
 * Maps any argument to null; VehicleIndexLambda uses it for content type.
 */
package app.parking.vehicles

internal object NullResultLambda : (Any?) -> Any? {
    public override operator fun invoke(vehicle: Any?): Any? {
        return null
    }
}
