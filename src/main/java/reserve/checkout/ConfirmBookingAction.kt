/*
 * Handles the confirm-booking tap. It tracks a ScanQr event first. A logged-in user then gets the
 * company zone authorization flow, launched as a coroutine. Anyone else gets the fallback
 * navigation.
 */
package reserve.checkout

import androidx.lifecycle.viewModelScope
import app.meep.domain.models.MeepResource
import app.search.flow.NavigateMenuActionLambda
import app.tracking.events.ScanQr
import app.tracking.events.Tracker
import kotlinx.coroutines.launch

class ConfirmBookingAction(
    private val eventSink: Tracker,
    private val buttonState: ButtonState,
    private val viewModel: SharingViewModel,
    private val sharing: MeepResource.Item.Single.VehicleSharing.Sharing,
    private val onFallback: NavigateMenuActionLambda,
) : () -> Unit {

    override fun invoke() {
        eventSink.trackEvent(ScanQr)

        // The cast throws ClassCastException for any other ButtonState, so this action must only
        // be built with a ScooterQrScannable.
        if ((buttonState as ScooterQrScannable).isUserLogged) {
            val companyZone = sharing.companyZone
            // authorizeSharing is a suspend function, so it runs in a coroutine tied to the view
            // model's lifetime and invoke returns at once.
            viewModel.viewModelScope.launch(
                block = {
                    authorizeSharing(companyZone, viewModel)
                },
            )
        } else {
            onFallback()
        }
    }
}
