package app.campaign.viewmodel

import app.meep.domain.models.MeepResource
import cache.CacheKeys

class SingleItemLambda(
    private val item: MeepResource.Item.Single,
) : () -> Any? {

    /**
     * The key is derived from the item on every call, so it follows the item's current data.
     */
    override fun invoke(): Any? = CacheKeys.forItem(item)

}
