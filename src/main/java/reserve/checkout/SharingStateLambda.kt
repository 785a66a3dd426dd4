/*
 * Derives the bottom-sheet button from the vehicle's company zone and the latest estimation, then
 * emits a fresh state each time it runs. It is a suspend function of two arguments so it can serve
 * as the transform of a flow combine, rerunning whenever user presence or the UI state changes.
 */
package reserve.checkout

import app.meep.domain.models.MeepResource
import syraria.SyraRiaState

class SharingStateLambda(
    private val viewModel: SharingViewModel,
    private val sharing: MeepResource.Item.Single.VehicleSharing,
) : suspend (Boolean, SyraRiaState) -> Unit {
    override suspend operator fun invoke(userNotLoggedIn: Boolean, state: SyraRiaState) {
        val estimation = state.estimation
        val zone = sharing.companyZone
        // Order matters here: a QR-scannable zone wins over booking, and a booking zone without an
        // estimation stays Unknown.
        val buttonState: ButtonState = when {
            zone.qrScannable -> ScooterQrScannable(userNotLoggedIn)
            zone.bookingActive -> estimation?.let {
                Book(userNotLoggedIn, sharing, it)
            } ?: ButtonState.Unknown
            !zone.bookingActive && (
                zone.androidPackage != null ||
                    zone.androidOpenAppUri != null ||
                    zone.androidMarketUri != null
                ) -> ButtonState.OpenApp(zone)
            else -> ButtonState.Unknown
        }
        viewModel.emitState(
            SharingBottomSheetState(
                isBookingLoading = false,
                isLogged = userNotLoggedIn,
                buttonState = buttonState,
            ),
        )
    }
}
