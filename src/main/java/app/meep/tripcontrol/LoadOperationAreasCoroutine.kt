/*
 * Turns a zone's operation areas into three special-area flags and stores them in the view model
 * state. It emits the special-areas modal only on a non-refresh load, when the caller allows it
 * and the local data source reports no special area for the zone.
 */
package app.meep.tripcontrol

import app.meep.domain.models.companyZone.CompanyZone
import app.parking.SpecialAreasInfo

suspend private fun loadOperationAreas(
    zone: CompanyZone,
    viewModel: TripReservationViewModel,
    isRefresh: Boolean,
    showSpecialAreas: Boolean
) {
    val operationAreas = zone.operationAreas
    // Each flag is true if any area has at least one entry: areas with 0 and 3 parking spots give
    // true, and all-empty areas give false.
    val mandatoryParkingSpots =
        operationAreas.flatMap { it.parkingSpots }.isNotEmpty()
    val alternativeParkingSpots = operationAreas.flatMap {
        it.alternativeParkingSpots
    }.isNotEmpty()
    val forbiddenZones = operationAreas.flatMap {
        it.slowZones
    }.isNotEmpty()

    val specialAreasInfo = SpecialAreasInfo(
        hasMandatoryParkingArea = mandatoryParkingSpots,
        hasNoStayArea = alternativeParkingSpots,
        hasSpeedLimitArea = forbiddenZones
    )

    val hasSpecialArea = viewModel.specialAreaRepository.localDataSource.hasSpecialArea(zone.id)
    val hasMandatoryParkingArea = specialAreasInfo.hasMandatoryParkingArea
    viewModel.updateState { state ->
        state.copy(specialAreas = specialAreasInfo)
    }
    if (!hasSpecialArea && !isRefresh && showSpecialAreas) {
        viewModel.emitCommand(
            ActionState.ShowSpecialAreasModal(
                specialAreasInfo,
                zone
            )
        )
    }
}
