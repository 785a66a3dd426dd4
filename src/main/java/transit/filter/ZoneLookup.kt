/*
 * Resolves vehicles for a company zone by calling updatePaymentMethod with the profile store's
 * locale, the zone and id, and false, where VehicleFetchLambda passes true. The repository's
 * Resource is returned unchanged.
 */
package transit.filter

import app.auth.UserProfileStore
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.MeepResource
import app.meep.domain.models.companyZone.CompanyZoneId
import repository.RouteRepository

class ZoneLookup(
    private val vehicleApi: RouteRepository,
    private val idProvider: UserProfileStore,
) {
    suspend fun resolveVehicles(id: String, companyZoneId: CompanyZoneId): Resource<Error, MeepResource> {
        val s = idProvider.fetchLocale()
        return vehicleApi.updatePaymentMethod(s, companyZoneId, id, false)
    }
}
