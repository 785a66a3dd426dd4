/*
 * Binds one item group into a no-argument callback that passes it to the shared item-click
 * handler.
 */
package app.campaign.viewmodel

import app.meep.domain.models.MeepResource

class GroupItemClickAction(
    private val onItemClick: (MeepResource.Item) -> Unit,
    private val group: MeepResource.Item.Group,
) : () -> Unit {
    override fun invoke() {
        onItemClick(group)
    }
}
