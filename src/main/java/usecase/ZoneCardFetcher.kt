package usecase

import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.Estimation

interface ZoneCardFetcher {
    /**
     * The fare estimation for the coordinate, as the lookup behind it answers.
     */
    suspend fun fetchZoneCard(
        zoneId: String,
        coordinates: Coordinate,
        locale: String
    ): Resource<Error, Estimation>
}
