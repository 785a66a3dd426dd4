/*
 * Binds one vehicle sharing item into a no-argument callback that passes it to the shared
 * item-click handler.
 */
package app.campaign.viewmodel

import app.meep.domain.models.MeepResource

class VehicleSharingClickAction(
    private val onItemClick: (MeepResource.Item) -> Unit,
    private val sharing: MeepResource.Item.Single.VehicleSharing.Sharing,
) : () -> Unit {
    override fun invoke() {
        onItemClick(sharing)
    }
}
