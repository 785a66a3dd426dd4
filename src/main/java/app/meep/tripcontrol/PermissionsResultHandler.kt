/*
 * Turns a permission-request result map into follow-up steps through dispatchPermissionResult. A
 * fine-location grant sends EndTrip to the reservation view model and tracks a grant event. A
 * fine-location denial from the new-version branch sets the shared realtime status to
 * LocationPermissionDenied and tracks a denial. ReserveScreenContent draws that status as a help
 * bar.
 */
package app.meep.tripcontrol

import androidx.compose.runtime.MutableState
import app.meep.domain.models.reserve.CompanyZoneLegReserveAction
import permissions.dispatchPermissionResult
import app.tracking.events.LocationPermissionDenied
import app.tracking.events.LocationPermissionGranted
import app.tracking.events.Tracker

class PermissionsResultHandler(
    private val reserveViewModel: TripReservationViewModel,
    private val analytics: Tracker,
    private val scooterRealtimeState: MutableState<ScooterRealtimeStatus>,
) : (Map<String, Boolean>) -> Unit {

    override fun invoke(permissions: Map<String, Boolean>) {
        permissions.dispatchPermissionResult(
            onFineLocationPermissionGranted = {
                reserveViewModel.doAction(CompanyZoneLegReserveAction.EndTrip)
                analytics.trackEvent(LocationPermissionGranted.instance)
            },
            onCoarseLocationPermissionGranted = {
                analytics.trackEvent(LocationPermissionDenied)
            },
            onNewVersionFineLocationPermissionDenied = {
                scooterRealtimeState.value =
                    ScooterRealtimeStatus.LocationPermissionDenied
                analytics.trackEvent(LocationPermissionDenied)
            },
        )
    }
}
