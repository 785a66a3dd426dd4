/*
 * Lists the one-off effects the map screen can receive: trip end or expiry, navigation to QR
 * scanning, centring on a point or on bounds, opening another app, static snackbars, and error or
 * fee prompts. Because the interface is sealed, an exhaustive when over MapEffect must cover every
 * variant. Adding one therefore breaks such handlers until they handle it.
 */
package app.meep.map

import app.meep.actions.AppAction
import app.meep.domain.common.state.Error
import app.meep.domain.models.coordinate.Coordinate
import java.time.OffsetDateTime
import app.launcher.ThirdPartyAppLauncher

internal sealed interface MapEffect {
    data object TripFinished : MapEffect

    data class NavigateToScanQr(val scooterScanInfo: AppAction.ScooterScanQr) : MapEffect
    data object TripExpired : MapEffect

    data class CenterIntoUserLocation(val coordinate: Coordinate) : MapEffect
    data object SomethingWentWrong : MapEffect

    data class CenterToCoordinateBounds(val coordinates: List<Coordinate>) : MapEffect

    data class OpenAppCommand(val openAppCommand: ThirdPartyAppLauncher.LaunchAction) : MapEffect

    data object HideStaticSnackbar : MapEffect

    data class ShowTravelTimeStaticSnackbar(val startDate: OffsetDateTime) :
        MapEffect

    data class ShowCourtesyTimeStaticSnackbar(val endDate: OffsetDateTime) :
        MapEffect

    data class GetReserveError(val error: Error) : MapEffect

    /**
     * Holds the same scan info and nullable fee as TripCancellationState.PreauthorizationFee.
     */
    data class ShowPreauthorizationFeeModal(
        val scooterScanInfo: AppAction.ScooterScanQr,
        val fee: Double?,
    ) : MapEffect

    data class CancelTripError(val error: Error) : MapEffect
}
