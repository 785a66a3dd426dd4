/*
 * Handles the reserve tap. It tracks MarkerReserve.MARKER_RESERVE, then asks the view model to
 * reserve the sharing resource's company zone.
 */
package reserve.checkout

import app.meep.domain.models.MeepResource
import app.tracking.events.MarkerReserve
import app.tracking.events.Tracker

class ShowCompanyZoneAction(
	private val eventSink: Tracker,
	private val sharing: MeepResource.Item.Single.VehicleSharing.Sharing,
	private val viewModel: SharingViewModel,
) : () -> Unit {
	override fun invoke() {
		eventSink.trackEvent(MarkerReserve.MARKER_RESERVE)
		viewModel.reserve(zone = sharing.companyZone)
	}
}
