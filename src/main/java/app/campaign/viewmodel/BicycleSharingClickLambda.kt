/*
 * Binds one bicycle-sharing item to an item-click callback, so a call with no arguments passes
 * that item on.
 */
package app.campaign.viewmodel

import app.meep.domain.models.MeepResource

class BicycleSharingClickLambda(
    private val onItemClick: ((MeepResource.Item) -> Unit),
    private val sharing: MeepResource.Item.Single.VehicleSharing.BicycleSharing
) {
    operator fun invoke() {
        onItemClick.invoke(sharing)
    }
}
