/*
 * Answers true only when the gateway's syncProfile() is false and zoneIds holds the id; a null id
 * gives false.
 */
package app.zone.sync

import app.meep.domain.models.companyZone.CompanyZoneId

class CompanyZoneFilter(
  private val repository: TripSyncHolder,
  private val zoneIds: List<CompanyZoneId>
) {
  suspend fun containsZone(id: String?): Boolean {
    val flag = repository.gateway.syncProfile()
    val zoneId = id?.let { CompanyZoneId(it) }
    return !(flag || !zoneIds.contains(zoneId))
  }
}
