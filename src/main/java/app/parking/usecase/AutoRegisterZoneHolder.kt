package app.parking.usecase

import locale.LocaleProvider
import zones.CompanyZoneRepository

/**
 * Minimal dependency holder for ParkingZoneFlow.
 */
class AutoRegisterZoneHolder(
    val keyProvider: LocaleProvider,
    val zoneRepository: CompanyZoneRepository
)
