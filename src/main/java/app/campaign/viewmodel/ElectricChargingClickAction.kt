/*
 * Binds one electric charging point into a no-argument callback that passes it to the shared
 * item-click handler.
 */
package app.campaign.viewmodel

import app.meep.domain.models.MeepResource

class ElectricChargingClickAction(
    private val onItemClick: (MeepResource.Item) -> Unit,
    private val point: MeepResource.Item.Single.ElectricChargingPoint,
) : () -> Unit {
    override fun invoke() {
        onItemClick(point)
    }
}
