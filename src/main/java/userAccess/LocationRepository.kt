/*
 * Holds a single VehicleRepository in the public sessionStore property.
 */
package userAccess

import repository4.VehicleRepository

class LocationRepository(
    val sessionStore: VehicleRepository
)
