/*
 * Closed set of outcomes for showing special areas: operation areas with their info and company
 * zone, an error, none, or a paused trip.
 */
package app.meep.tripcontrol

import app.meep.domain.models.companyZone.CompanyZone
import app.parking.SpecialAreasInfo

sealed interface SpecialAreasState {
    data class OperationAreas(
        val specialAreasInfo: SpecialAreasInfo,
        val companyZone: CompanyZone,
    ) : SpecialAreasState

    data object Error : SpecialAreasState
    data object None : SpecialAreasState
    data object PauseTrip : SpecialAreasState
}
