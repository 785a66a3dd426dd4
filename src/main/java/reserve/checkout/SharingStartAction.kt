/*
 * Handles the open-app tap. It tracks MarkerOpenApp with the company zone id, then runs
 * ShowResourceLinkCoroutine in the view model's ioCoroutineScope.
 */
package reserve.checkout

import app.meep.domain.models.MeepResource
import app.tracking.events.MarkerOpenApp
import app.tracking.events.Tracker
import kotlinx.coroutines.launch

class SharingStartAction(
    private val eventSink: Tracker,
    private val sharing: MeepResource.Item.Single.VehicleSharing.Sharing,
    private val viewModel: SharingViewModel,
) : () -> Unit {

    override fun invoke() {
        eventSink.trackEvent(
            MarkerOpenApp(
                companyZoneId = sharing.companyZone.id,
            ),
        )

        // Tracking finishes before launch. The link work then runs in the background, and invoke
        // returns without waiting for it.
        viewModel.ioCoroutineScope.launch {
            ShowResourceLinkCoroutine(
                viewModel = viewModel,
                sharing = sharing,
            )()
        }
    }
}
