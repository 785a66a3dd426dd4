package zones2

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.NotFound
import app.meep.domain.common.state.Resource
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.companyZone.TransportType

/** Helper that returns the first zone for transport. */
class FirstZoneOfType(
    val zonesByTransport: ZonesByTransport,
) {
    /**
     * Finds the first zone available for [type], failing with not found when none exist.
     *
     * @param type transport type to look for
     * @return resource containing the selected zone
     */
    suspend fun findFirstZone(type: TransportType): Resource<Error, CompanyZone> = try {
        when (val zones = zonesByTransport.filterByTransport(type)) {
            is Resource.Loading -> Resource.Loading
            is Resource.Success -> {
                // An empty filtered list yields no zone, which the next line maps to a NotFound
                // failure instead of throwing.
                val zone = zones.data.firstOrNull()
                if (zone != null) Resource.Success(zone) else Resource.Failure(Error.NotFound)
            }
            is Resource.Failure -> Resource.Failure(zones.error)
        }
    } catch (exception: NoSuchElementException) {
        // firstOrNull never throws here, so this branch is reached only if filterByTransport
        // raises NoSuchElementException; its message is kept in the domain error.
        Resource.Failure(Error.Domain(NotFound, exception.message))
    }
}
