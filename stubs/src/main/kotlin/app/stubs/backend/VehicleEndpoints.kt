package app.stubs.backend

/*
 * The user's vehicles in the local back end (stand-in for the app's back end, remote.api.VehicleApi): kept per user in
 * memory under "vehicles", each with an id the back end gives; one vehicle at most is the favourite.
 */

/**
 * auth/api/v1/user/vehicle (GET the list, POST a new one) and auth/api/v1/user/vehicle/{id} (PATCH, DELETE: an empty
 * answer); 404 for an unknown id, 400 for a blank licence plate.
 */
@Suppress("UNCHECKED_CAST")
internal fun LocalBackend.vehicles(request: LocalBackend.Request, user: MutableMap<String, Any?>, id: Long?): LocalBackend.Answer {
    val vehicles = user.getOrPut("vehicles") { mutableListOf<MutableMap<String, Any?>>() } as MutableList<MutableMap<String, Any?>>
    if (request.method == "GET" && id == null) return LocalBackend.Answer(200, vehicles)
    val stored = id?.let { vehicles.firstOrNull { v -> (v["id"] as Number).toLong() == it } ?: return LocalBackend.Answer(404, mapOf("message" to "No vehicle $id")) }
    if (request.method == "DELETE" && stored != null) {
        vehicles.remove(stored)
        return LocalBackend.Answer(204)
    }
    val plate = request.fields["licence_plate"] as? String
    if (plate.isNullOrBlank()) return LocalBackend.Answer(400, mapOf("message" to "licence_plate is required"))
    val vehicle = stored ?: mutableMapOf<String, Any?>("id" to (vehicles.maxOfOrNull { (it["id"] as Number).toLong() } ?: 0L) + 1).also { vehicles.add(it) }
    vehicle.putAll(request.fields.filterKeys { it in setOf("licence_plate", "brand", "model", "environmental_label", "favourite", "parkingCompanyZoneIds") })
    vehicle["favourite"] = vehicle["favourite"] == true
    if (vehicle["favourite"] == true) vehicles.filter { it !== vehicle }.forEach { it["favourite"] = false }
    return LocalBackend.Answer(200, vehicle)
}
