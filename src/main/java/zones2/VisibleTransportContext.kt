package zones2

import repository.ZoneRepository
import app.auth.UserProfileStore
import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import app.meep.domain.models.companyZone.ResourcesVisualizationMode
import app.meep.domain.models.companyZone.TransportType
import java.util.SortedSet

/** Holds context needed to compute visible transport types. */
class VisibleTransportContext(
    val transportTypes: Set<TransportType>,
    val repository: ZoneRepository,
    val session: UserProfileStore,
) {
    /**
     * Filters zones by visibility and returns their distinct transport types,
     * ordered by their position in [transportTypes].
     *
     * @return resource containing the visible transport types
     */
    suspend fun visibleTransportTypes(input: String): Resource<Error, SortedSet<TransportType>> =
        when (val zones = repository.getZonesForCompany(input)) {
            is Resource.Loading -> Resource.Loading
            is Resource.Success -> Resource.Success(
                zones.data.filter { zone ->
                    !(zone.resourcesVisualizationMode == ResourcesVisualizationMode.HideAll &&
                        zone.transportType != TransportType.Shuttle ||
                        zone.zoneId == "GLOBAL")
                }.map { it.transportType }
                    .toSortedSet(compareBy { transportTypes.indexOf(it) })
            )
            is Resource.Failure -> Resource.Failure(zones.error)
        }
}
