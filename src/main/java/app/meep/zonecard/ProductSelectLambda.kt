/*
 * Binds one product to a selection action, so it can be passed where a no-argument click callback
 * is expected.
 */
package app.meep.zonecard

import app.meep.domain.models.paymentmethod.ZoneCardProduct
import zonecardscreen.ProductSelectedAction

class ProductSelectLambda(
    private val onSelect: ProductSelectedAction,
    private val product: ZoneCardProduct
) : () -> Unit {
    override fun invoke() {
        onSelect(product)
    }
}
