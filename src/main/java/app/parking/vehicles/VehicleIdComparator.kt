/*
 * Orders vehicles by ascending id; compareValues puts a null id before any non-null id.
 */
package app.parking.vehicles

import app.meep.domain.models.parking.UserVehicle

public class VehicleIdComparator<T> : Comparator<UserVehicle> {
    public override fun compare(a: UserVehicle, b: UserVehicle): Int {
        return compareValues(a.id, b.id)
    }
}
