/*
 * Holds the screen's single state value: target coordinate, resolved airport zone, loading flag
 * and last error.
 */
package app.flight.search

import app.meep.domain.common.state.Error
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.coordinate.Coordinate

data class DoorToGateState(
    val destinationCoordinate: Coordinate,
    val airportCompanyZone: CompanyZone?,
    val isLoading: Boolean,
    val error: Error?,
)
