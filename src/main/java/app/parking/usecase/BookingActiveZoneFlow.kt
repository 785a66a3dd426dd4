/*
 * Fetches zones via getZonesForCompany with the key from fetchLocale and emits true if any Parking
 * zone has booking active.
 */
package app.parking.usecase

import app.meep.domain.common.state.Resource
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.companyZone.TransportMode
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits whether any parking zone has booking active.
 */
class BookingActiveZoneFlow(
    private val holder: BookingActiveZoneHolder
) {
    suspend fun emitTo(collector: FlowCollector<Boolean>) {
        val key = holder.keyProvider.fetchLocale()
        val resource = holder.zoneRepository.getZonesForCompany(key)
        // A non-success result emits nothing, so collectors get no value rather than false.
        if (resource is Resource.Success) {
            val hasBookingZone = resource.data.any { zone ->
                zone.transportMode == TransportMode.Parking && zone.bookingActive
            }
            collector.emit(hasBookingZone)
        }
    }
}
