/*
 * Fetches a single MeepResource for a key from the route repository via deletePaymentMethod. It
 * uses the given id when present, otherwise the profile store's fetchLocale value.
 */
package transit.filter

import app.auth.UserProfileStore
import repository.RouteRepository
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.MeepResource

class StationFetcher(
    private val vehicleApi: RouteRepository,
    private val idProvider: UserProfileStore,
) {
    suspend fun fetchByZone(
        key: String,
        id: String?,
    ): Resource<Error, MeepResource> {
        val s = id ?: idProvider.fetchLocale()
        return vehicleApi.deletePaymentMethod(s, key)
    }
}
