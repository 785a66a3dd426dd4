/*
 * Fetches zones via getZonesForCompany with the key from fetchLocale and emits those that are
 * Parking zones with autoregister on.
 */
package app.parking.usecase

import app.meep.domain.common.state.Resource
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.companyZone.TransportMode
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the parking zones with autoregister enabled.
 */
class ParkingZoneFlow(
    private val holder: AutoRegisterZoneHolder
) {
    suspend fun emitTo(collector: FlowCollector<List<CompanyZone>>) {
        val key = holder.userProfileStore.fetchLocale()
        val resource = holder.zoneRepository.getZonesForCompany(key)
        // A failed or loading result emits nothing; a success with no matches emits an empty list.
        if (resource is Resource.Success) {
            val filtered = resource.data.filter { zone ->
                zone.transportMode == TransportMode.Parking && zone.autoregister
            }
            collector.emit(filtered)
        }
    }
}
