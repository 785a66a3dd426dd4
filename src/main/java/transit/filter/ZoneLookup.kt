package transit.filter

import app.auth.UserProfileStore
import s9.RouteRepository

class ZoneLookup(
    private val vehicleApi: RouteRepository,
    private val idProvider: UserProfileStore,
) {
    suspend fun resolveVehicles(id: String, key: String): Any {
        val s = idProvider.fetchLocale()
        // Same call as VehicleFetchLambda but with false as the last argument.
        return vehicleApi.updatePaymentMethod(s, key, id, false)
    }
}
