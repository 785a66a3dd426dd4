package transit.filter

import app.auth.UserProfileStore
import s9.RouteRepository

class StationFetcher(
    private val vehicleApi: RouteRepository,
    private val idProvider: UserProfileStore,
) {
    suspend fun fetchByZone(
        key: String,
        id: String?,
    ): Any {
        // An explicit id takes precedence; the profile locale is fetched only when id is null.
        val s = id ?: idProvider.fetchLocale()
        return vehicleApi.deletePaymentMethod(s, key)
    }
}
