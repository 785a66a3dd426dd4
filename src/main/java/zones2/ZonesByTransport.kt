package zones2

import app.auth.UserProfileStore
import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.companyZone.TransportType
import repository.ZoneRepository

/** Retrieves zones of a given transport type. */
class ZonesByTransport(
    val session: UserProfileStore,
    val repository: ZoneRepository,
) {
    /**
     * Returns zones matching the supplied [transportType].
     *
     * @param transportType transport type used to filter zones
     * @return resource containing the filtered zones
     */
    suspend fun filterByTransport(
        transportType: TransportType,
    ): Resource<Error, List<CompanyZone>> {
        // The locale is read before the repository call, so every zone is filtered from one
        // locale's result.
        val locale = session.fetchLocale()
        // Loading and Failure are rebuilt rather than returned as is, because the element type
        // stays the same but the branch must match the declared return.
        return when (val zones = repository.getZonesForCompany(locale)) {
            is Resource.Loading -> Resource.Loading
            is Resource.Success -> Resource.Success(zones.data.filter { zone -> zone.transportType == transportType })
            is Resource.Failure -> Resource.Failure(zones.error)
        }
    }
}
