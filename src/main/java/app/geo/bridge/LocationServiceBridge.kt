/*
 * Adapts a LocationLookup to ZoneCardFetcher by forwarding each fetchZoneCard call to
 * lookupLocation and returning its Resource unchanged.
 */
package app.geo.bridge

import app.meep.api.LocationLookup
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.Estimation
import app.meep.domain.models.coordinate.Coordinate
import usecase.ZoneCardFetcher

class LocationServiceBridge(val delegate: LocationLookup) : ZoneCardFetcher {
    /**
     * The delegate expects position first and email second, so the arguments are reordered here;
     * swapping them would still compile only if the parameter types allowed it.
     */
    override suspend fun fetchZoneCard(
        userEmail: String,
        position: Coordinate,
        publicKey: String,
    ): Resource<Error, Estimation> =
        delegate.lookupLocation(
            position,
            userEmail,
            publicKey,
        )
}
