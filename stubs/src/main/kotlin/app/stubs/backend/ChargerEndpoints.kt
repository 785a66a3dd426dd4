// Stand-in for the app's own back end, charging points part: a charger (seed `chargers`: id, companyZoneId, name, lat, lon,
// plugs with name, plugFormat, plugType, power, status) as the resource that TripPlanApi.getResource answers.
package app.stubs.backend

/**
 * `GET tripplan/api/v1/routers/{zone}/resources/{companyZoneId}/{resourceId}` for a charger: its plugs in one station, the
 * charger AVAILABLE while one of its plugs is, fast from 50 kW; 404 in another company zone; null when no charger has that id.
 */
@Suppress("UNCHECKED_CAST")
internal fun LocalBackend.chargerResource(zone: String, companyZoneId: String, resourceId: String): LocalBackend.Answer? {
    val charger = (seed["chargers"] as List<Map<String, Any?>>?)?.firstOrNull { it["id"] == resourceId } ?: return null
    val inZone = (seed["companyZones"] as List<Map<String, Any?>>).any { it["id"] == companyZoneId && it["zone"] == zone }
    if (charger["companyZoneId"] != companyZoneId || !inZone) return LocalBackend.Answer(404, mapOf("message" to "No resource $resourceId in $companyZoneId"))
    val plugs = charger["plugs"] as List<Map<String, Any?>>
    val status = if (plugs.any { it["status"] == "AVAILABLE" }) "AVAILABLE" else "UNAVAILABLE"
    val service = mapOf("id" to "$resourceId-1", "name" to charger["name"], "plugs" to plugs, "status" to status)
    return LocalBackend.Answer(200, mapOf("id" to resourceId, "name" to charger["name"], "companyZoneId" to companyZoneId,
        "resourceType" to "CHARGING_POINT", "x" to charger["lon"], "y" to charger["lat"],
        "plugService" to mapOf("fastCharger" to plugs.any { (it["power"] as Number).toDouble() >= 50 }, "status" to status,
            "plugTypes" to plugs.map { it["plugType"] }.distinct(), "vehicleTypes" to listOf("CAR"), "publicPlace" to true,
            "stations" to listOf(mapOf("id" to resourceId, "name" to charger["name"], "services" to listOf(service), "status" to status)))))
}
