package app.geo.bridge

import app.meep.api.LocationLookup
import app.meep.domain.models.coordinate.Coordinate
import usecase.ZoneCardFetcher

/**
 * Adapts LocationLookup to ZoneCardFetcher by forwarding the arguments, with userEmail passed as
 * email.
 */
class LocationServiceBridge(val delegate: LocationLookup) : ZoneCardFetcher {
    override suspend fun fetchZoneCard(
        userEmail: String,
        position: Coordinate,
        publicKey: String,
    ): Any? =
        delegate.lookupLocation(
            position = position,
            email = userEmail,
            publicKey = publicKey,
        )
}
