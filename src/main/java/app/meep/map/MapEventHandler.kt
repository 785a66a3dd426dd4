/*
 * Maps each map effect to one side effect: writing a state holder, moving the map camera, showing
 * an error snackbar, or calling a callback passed in by the caller. viewState holds the
 * cancellation, error, expiry and fee dialogs, and uiState holds the static time snackbar.
 * mapController is read on each call to move the camera. Several effects write the same holder, so
 * the last effect handled wins. handle is declared suspend, so it must be called from a coroutine.
 */
package app.meep.map

import android.content.Context
import androidx.compose.runtime.MutableState
import app.meep.R
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.reserve.CompanyZoneLegReserveToken
import app.meep.domain.models.user.UserPendingLegalAgreements
import app.snackbar.SnackbarsHostState
import command.AppCommand.NavigationCommand
import dimens.DimenConverter
import mapview.MapController

internal class MapEventHandler(
    private val eventCallback: (NavigationCommand) -> Unit,
    private val searchRepository: SnackbarsHostState,
    private val context: Context,
    private val retryCallback: () -> Unit,
    private val reserveCallback: (Int?, CompanyZoneId, CompanyZoneLegReserveToken, List<UserPendingLegalAgreements>) -> Unit,
    private val viewState: MutableState<TripCancellationState>,
    private val mapController: MutableState<MapController>,
    private val uiState: MutableState<ReserveTimeState>,
) {
    suspend fun handle(effect: MapEffect) {
        when (effect) {
            is MapEffect.CancelTripError -> {
                viewState.value = TripCancellationState.CancelTripError(error = effect.error)
            }

            is MapEffect.CenterIntoUserLocation -> {
                // Uses a fixed zoom of 16 rather than fitting bounds.
                mapController.value.centerOn(effect.coordinate, 16f)
            }

            is MapEffect.CenterToCoordinateBounds -> {
                // Fits all coordinates in view, keeping a 64 dp margin that is converted to pixels
                // for the controller.
                mapController.value.centerOnCoordinates(effect.coordinates, DimenConverter.dpToPx(64))
            }

            is MapEffect.GetReserveError -> {
                // Like the cancel error, this replaces whatever dialog state was there.
                viewState.value = TripCancellationState.GetReserveError(error = effect.error)
            }

            is MapEffect.OpenAppCommand -> eventCallback.invoke(effect.openAppCommand)

            is MapEffect.ShowCourtesyTimeStaticSnackbar -> {
                // Courtesy time keeps the end date while travel time keeps the start date; hiding
                // resets to None.
                uiState.value = ReserveTimeState.CourtesyTime(effect.endDate)
            }

            is MapEffect.ShowTravelTimeStaticSnackbar -> {
                uiState.value = ReserveTimeState.TravelTime(effect.startDate)
            }

            is MapEffect.HideStaticSnackbar -> uiState.value = ReserveTimeState.None

            is MapEffect.SomethingWentWrong -> searchRepository.showError(context.getString(R.string.something_went_wrong))
            is MapEffect.TripExpired -> viewState.value = TripCancellationState.TripExpired
            is MapEffect.TripFinished -> retryCallback.invoke()
            is MapEffect.NavigateToScanQr ->
                reserveCallback.invoke(
                    effect.scooterScanInfo.codeLength,
                    effect.scooterScanInfo.companyZoneId,
                    effect.scooterScanInfo.legReserveToken,
                    effect.scooterScanInfo.userPendingLegalAgreements,
                )

            is MapEffect.ShowPreauthorizationFeeModal -> {
                // Carries the scan info together with the fee: the same info that the scan
                // navigation branch passes on field by field.
                viewState.value = TripCancellationState.PreauthorizationFee(
                    effect.scooterScanInfo,
                    effect.fee,
                )
            }
        }
    }
}
