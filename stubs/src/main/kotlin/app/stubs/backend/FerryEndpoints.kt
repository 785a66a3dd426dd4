// Stand-in for the app's own back end, the ferry search's ports: the stops (seed `stops`) of the company zones asked for,
// as the resources that TripPlanApi.getCompanyCyreRa answers (ferry.ReserveFerryUseCase: the user's zone's FERRY zones).
package app.stubs.backend

/**
 * `GET tripplan/api/v1/routers/{zone}/czresources?companyZoneIds=a,b`: one entry whose `resources` are the stops of those
 * company zones of the zone (others are left out), as stop resources; none asked, none answered.
 */
@Suppress("UNCHECKED_CAST")
internal fun LocalBackend.companyZoneResources(zone: String, companyZoneIds: String): LocalBackend.Answer {
    val inZone = (seed["companyZones"] as List<Map<String, Any?>>).filter { it["zone"] == zone }.map { it["id"] }
    val ids = companyZoneIds.split(",").filter { it.isNotBlank() && it in inZone }
    val stops = (seed["stops"] as List<Map<String, Any?>>).filter { it["companyZoneId"] in ids }
    return LocalBackend.Answer(200, listOf(mapOf("resources" to stops.map { stopResource(zone, it["companyZoneId"] as String, it["id"] as String).body })))
}
