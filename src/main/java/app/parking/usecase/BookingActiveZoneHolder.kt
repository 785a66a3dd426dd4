package app.parking.usecase

import app.auth.UserProfileStore
import repository.ZoneRepository

/**
 * Minimal dependency holder for BookingActiveZoneFlow.
 */
class BookingActiveZoneHolder(
    val keyProvider: UserProfileStore,
    val zoneRepository: ZoneRepository
)
