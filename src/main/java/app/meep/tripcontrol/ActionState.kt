/*
 * A sealed set of one-off actions for the trip screen. Data variants carry what the handler needs,
 * such as a zone with its special-area flags, a parking reserve token, a coordinate or a manual
 * code, while object variants carry nothing. The operation-areas loader emits
 * ShowSpecialAreasModal through the view model's emitCommand.
 */
package app.meep.tripcontrol

import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.reserve.CompanyZoneLegReserveToken
import app.meep.domain.models.tripplan.TripStatus
import app.parking.SpecialAreasInfo
import userAccess.ApiKeyProvider

sealed interface ActionState {
    data class ShowSpecialAreasModal(val specialAreasInfo: SpecialAreasInfo, val companyZone: CompanyZone) : ActionState
    data class TripFinished(val tripStatus: TripStatus) : ActionState
    data object TripCancel : ActionState
    data object OpenTripHelmet : ActionState
    data object StopChronometer : ActionState
    data class ShowProcessingScreen(val isLoading: Boolean) : ActionState
    data object HideProcessingScreen : ActionState
    data class TakeParkingPhoto(val companyZoneLegReserveToken: CompanyZoneLegReserveToken) : ActionState
    data class ShowSpecialZoneMessage(val specialZone: ApiKeyProvider.SpecialZone) : ActionState
    data class CenterToCoordinate(val coordinate: Coordinate) : ActionState
    data class RequestLocation(val companyZone: CompanyZone?) : ActionState
    data class ShowManualCodeScreen(val code: String) : ActionState
    /**
     * The wrapped type is written with its full package because, inside this interface, the bare
     * name Error means this variant itself.
     */
    data class Error(val error: app.meep.domain.common.state.Error) : ActionState
}
