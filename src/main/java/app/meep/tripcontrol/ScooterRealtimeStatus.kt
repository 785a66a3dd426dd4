/*
 * Closed set of states for the scooter real-time flow, from idle and processing through manual
 * code entry, location problems, parking photo and station code entry; the states that carry data
 * hold what the next step needs.
 */
package app.meep.tripcontrol

import app.meep.domain.models.MeepResource
import app.meep.domain.models.reserve.CompanyZoneLegReserveAction
import app.meep.domain.models.reserve.CompanyZoneLegReserveToken

sealed class ScooterRealtimeStatus {
    data object Idle : ScooterRealtimeStatus()
    data class Processing(val isLoading: Boolean) : ScooterRealtimeStatus()
    /**
     * The action may be null, so a manual code state can exist without a pending reserve action.
     */
    data class EnterManualCode(
        val code: String,
        val action: CompanyZoneLegReserveAction?
    ) : ScooterRealtimeStatus()

    data class EnterManualCodeToEndTrip(val code: String, val needToStartCountdown: Boolean) : ScooterRealtimeStatus()
    data object LocationPermissionDenied : ScooterRealtimeStatus()
    data object LocationDisabled : ScooterRealtimeStatus()
    data class TakePhoto(val companyZoneLegReserveToken: CompanyZoneLegReserveToken) : ScooterRealtimeStatus()
    data class EnterStationCode(val code: String, val stations: List<MeepResource.Item.Single.VehicleSharing.BicycleSharing>) : ScooterRealtimeStatus()
}
