package app.parking.usecase

import locale.LocaleProvider
import zones.CompanyZoneRepository

/**
 * Minimal dependency holder for BookingActiveZoneFlow.
 */
class BookingActiveZoneHolder(
    val keyProvider: LocaleProvider,
    val zoneRepository: CompanyZoneRepository
)
