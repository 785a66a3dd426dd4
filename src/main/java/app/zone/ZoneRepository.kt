/*
 * Declares a zone store with a mutable flow of the zone list, which is nullable until set, and a
 * string state flow. It also offers suspending fetches of zones by id or slug and synchronous
 * lookups.
 */
package app.zone

import app.meep.domain.models.zone.Zone
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * ZoneRepository with flow
 */
interface ZoneRepository {
    fun getCurrentZoneId(): String
    fun getZonesFlow(): MutableStateFlow<List<Zone>?>
    suspend fun fetchZones(): String
    fun findZone(id:String):Zone?
    suspend fun fetchZoneById(id:String)
    fun updateReserves(reserves: List<Zone>)
    suspend fun fetchZoneBySlug(slug: String)
    fun refresh(): List<Zone>?
    fun getStateFlow(): StateFlow<String>
}
