/*
 * Binds one general services item into a no-argument callback that passes it to the shared
 * item-click handler.
 */
package app.campaign.viewmodel

import app.meep.domain.models.MeepResource

class GeneralServicesClickAction(
    private val onItemClick: (MeepResource.Item) -> Unit,
    private val item: MeepResource.Item.Single.GeneralServicesLaaS,
) : () -> Unit {
    override fun invoke() {
        onItemClick(item)
    }
}
