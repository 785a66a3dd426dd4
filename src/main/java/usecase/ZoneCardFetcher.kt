package usecase

import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.paymentmethod.ZoneCardProduct

interface ZoneCardFetcher {
    /**
     * Success may carry null, so callers must handle a zone without a card product.
     */
    suspend fun fetchZoneCard(
        zoneId: String,
        coordinates: Coordinate,
        locale: String
    ): Resource<Error, ZoneCardProduct?>
}
