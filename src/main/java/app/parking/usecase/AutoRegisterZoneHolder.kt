package app.parking.usecase

import app.auth.UserProfileStore
import repository.ZoneRepository

/**
 * Minimal dependency holder for ParkingZoneFlow.
 */
class AutoRegisterZoneHolder(
    val userProfileStore: UserProfileStore,
    val zoneRepository: ZoneRepository
)
