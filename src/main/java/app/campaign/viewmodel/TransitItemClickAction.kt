/*
 * Binds one transit item into a no-argument callback that passes it to the shared item-click
 * handler.
 */
package app.campaign.viewmodel

import app.meep.domain.models.MeepResource

class TransitItemClickAction(
    private val onItemClick: (MeepResource.Item) -> Unit,
    private val transit: MeepResource.Item.Single.Transit,
) : () -> Unit {
    override fun invoke() {
        onItemClick(transit)
    }
}
