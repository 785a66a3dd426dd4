/*
 * Binds a fixed Unknown item to a callback, giving a no-argument action that calls it.
 */
package app.campaign.viewmodel

import app.meep.domain.models.MeepResource

class UnknownItemAction(
    private val function: (MeepResource.Item) -> Unit,
    private val unknown: MeepResource.Item.Single.Unknown
) : () -> Unit {
    override fun invoke() {
        function.invoke(unknown)
    }
}
