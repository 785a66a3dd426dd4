/*
 * Binds one taxi vehicle to an item-click callback, so a call with no arguments passes that
 * vehicle on.
 */
package app.campaign.viewmodel

import app.meep.domain.models.MeepResource

class TaxiVehicleClickLambda(
    private val onItemClick: ((MeepResource.Item) -> Unit),
    private val vehicle: MeepResource.Item.Single.TaxiVehicle
) {
    operator fun invoke() {
        onItemClick(vehicle)
    }
}
