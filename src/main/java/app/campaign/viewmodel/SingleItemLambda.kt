/*
 * Each call wraps the one single resource item into Koin injection parameters.
 */
package app.campaign.viewmodel

import app.meep.domain.models.MeepResource
import org.koin.core.parameter.parametersOf

class SingleItemLambda(
    private val item: MeepResource.Item.Single,
) : () -> Any? {

    override fun invoke(): Any? = parametersOf(item)

}
