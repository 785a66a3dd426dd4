/*
 * Ignores its input resource and calls updatePaymentMethod with the profile store's locale, the
 * stored zone key and id, and true.
 */
package transit.filter

import app.meep.domain.common.state.Resource
import app.meep.domain.models.companyZone.CompanyZoneId

class VehicleFetchLambda(
    private val deps: FetchDependencies,
    private val key: CompanyZoneId,
    private val id: String,
) : suspend (Resource<*, *>) -> Any {
    override suspend fun invoke(
        c: Resource<*, *>,
    ): Any {
        val s = deps.idProvider.fetchLocale()
        return deps.vehicleApi.updatePaymentMethod(s, key, id, true)
    }
}
