/*
 * Pairs an AuthRepository and a VehicleRepository as public properties, with no behaviour.
 */
package userAccess

import app.auth.AuthRepository
import repository4.VehicleRepository

class ZonesDependencies(
    val zoneRepository: AuthRepository,
    val reservations: VehicleRepository,
)
