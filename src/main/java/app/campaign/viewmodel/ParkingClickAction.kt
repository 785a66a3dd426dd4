/*
 * Binds one parking item into a no-argument callback that passes it to the shared item-click
 * handler.
 */
package app.campaign.viewmodel

import app.meep.domain.models.MeepResource

class ParkingClickAction(
    private val onItemClick: (MeepResource.Item) -> Unit,
    private val parking: MeepResource.Item.Single.Parking,
) : () -> Unit {
    override fun invoke() {
        onItemClick(parking)
    }
}
