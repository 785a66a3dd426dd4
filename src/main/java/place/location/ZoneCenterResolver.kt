/*
 * Produces one map-center coordinate for each zone that ZoneFlowFactory delivers successfully. The
 * zones first pass through ResourceFilterFlow, which keeps only Success values, and then through
 * ZoneDataFlow, which unwraps them. For each zone, the current coordinate is kept when
 * ZoneContainmentChecker accepts it; otherwise the zone's map center is used, then the router
 * info's center, then the fixed fallbackCenter.
 */
package place.location

import app.meep.domain.common.state.Resource
import app.meep.domain.models.RouterInfo
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.zone.Zone
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.Flow
import token.AuthTokenFetcher
import zone2.ZoneFlowFactory
import zone.lookup.ZoneContainmentChecker

class ZoneCenterResolver(
    val placeSource: PlaceSourceWrapper,
    val locationSource: ZoneFlowFactory,
    val routerSource: AuthTokenFetcher,
    val settingsSource: ZoneContainmentChecker,
    val fallbackCenter: Coordinate
) {

    /**
     * mapLatest abandons a center lookup that is still running when a newer zone arrives; a null
     * current coordinate skips the zone check and goes straight to fallbackCenter.
     */
    fun observeCenter(): Flow<Coordinate> =
        ZoneDataFlow(ResourceFilterFlow(locationSource.createFlow()))
            .mapLatest { zone ->
                placeSource.placeSource.fetchCoordinate()
                    ?.let { centerIfInZone(it, zone) }
                    ?: fallbackCenter(zone)
            }

    // Keeps the coordinate only when it lies inside the supported area.
    private suspend fun centerIfInZone(coordinate: Coordinate, zone: Zone): Coordinate =
        coordinate.takeIf { settingsSource.isInZone(coordinate) }
            ?: fallbackCenter(zone)

    // Zone's map center, else the router's center, else the configured fallback.
    suspend fun fallbackCenter(zone: Zone): Coordinate {
        zone.mapCenter?.let { return it }
        val resource = routerSource.fetchToken()
        // A failed fetch, or a Success whose data is not a RouterInfo, leaves routerInfo null, so
        // the constructor's fallbackCenter is returned.
        val routerInfo = (resource as? Resource.Success<*>)?.data as? RouterInfo
        return routerInfo?.center ?: fallbackCenter
    }
}
