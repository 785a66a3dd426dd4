/*
 * Builds a launch action from the vehicle's company zone and resource URL. When the launcher
 * returns none, no OpenApp command is emitted.
 */
package reserve.checkout

import app.meep.domain.models.MeepResource

class ShowResourceLinkCoroutine(
    private val viewModel: SharingViewModel,
    private val sharing: MeepResource.Item.Single.VehicleSharing.Sharing,
) {
    suspend operator fun invoke() {
        val zone = sharing.companyZone
        viewModel.resourceLinkHelper.createLaunchAction(zone, sharing.resourceUrl)?.let {
            viewModel.emitCommand(ReserveAction.OpenApp(it))
        }
    }
}
