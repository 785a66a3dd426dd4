package app.meep.reserve2

import app.favourites.storage.FavouriteSyncApi as ZoneApiHolder
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.reserve.CompanyZoneLegReserveAction
import app.meep.domain.models.tripplan.TripStatusWithActions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Groups the status repository and the zone source used by MapStatusLambda.
 */
class LegReserveContext(val repository: LegStatusRepository,
    val tripStatusSource: ZoneApiHolder
) {
    /** The leg's trip status (fetched again whenever the stored one is cleared) with the actions the trip manager offers for it. */
    fun observeToken(companyZoneLegReserveToken: String): Flow<Resource<Error, TripStatusWithActions>> =
        flow(MapStatusLambda(repository.observeStatus(0L, companyZoneLegReserveToken), this, companyZoneLegReserveToken))
}

/** The actions of a leg in its company zone (the trip manager's status actions), as one emission. */
@Suppress("UNCHECKED_CAST")
fun ZoneApiHolder.fetchZonesFlow(companyZoneId: CompanyZoneId, token: String): Flow<Resource<Error, List<CompanyZoneLegReserveAction>>> =
    flow { emit(sendFavourite(companyZoneId.value, token) as Resource<Error, List<CompanyZoneLegReserveAction>>) }
