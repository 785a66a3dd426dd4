/*
 * Holds a single VehicleRepository, exposed as the public reservations property.
 */
package userAccess

import repository4.VehicleRepository

class ReservationDependencies(
    val reservations: VehicleRepository
)
