/*
 * Buys a zone card product through the zone card product data source and, only when that purchase
 * returns Success, runs follow-up steps. The price sent depends on the product kind, and the
 * payment method's token value and the optional IBAN are passed with it. After a Success,
 * PostBuyProductAction runs first and then the zone change use case is told "SUCCESS". Any other
 * response is returned unchanged with neither step run.
 */
package app.meep.zonecard2

import app.meep.domain.common.state.Resource
import app.meep.domain.models.Price
import app.meep.domain.models.paymentmethod.PaymentMethod
import app.meep.domain.models.paymentmethod.ZoneCardProduct
import app.usecase.reserve.PostBuyProductDependencies
import app.usecase.reserve.ZoneChangeUseCase
import paymentcards.source.ZoneCardProductDataSource

public class BuyZoneCardProductUseCase(
    private val zoneRepository: ZoneCardProductDataSource,
    private val productRepository: PostBuyProductDependencies,
    private val statusRepository: ZoneChangeUseCase
) {

    public suspend fun buyZoneCardProduct(
        paymentMethod: PaymentMethod,
        iban: String?,
        selectedPrice: Price?,
        product: ZoneCardProduct
    ): Resource<app.meep.domain.common.state.Error, app.meep.domain.models.booking.BuyProductResponse> {
        val token = paymentMethod.token
        // Products where isOther() is true use the caller's selectedPrice, which may be null; all
        // others use finalPrice?.price, which is null when the product has no final price.
        val price = if (product.isOther()) selectedPrice else product.finalPrice?.price
        val response = zoneRepository.buyZoneCardProduct(
            price,
            product,
            token.value,
            iban
        )
        if (response is Resource.Success) {

            // Builds the post-purchase action for this product and invokes it at once, before the
            // status update.
            app.usecase.reserve.PostBuyProductAction(productRepository, product)()

            statusRepository.execute("SUCCESS")
        }
        return response
    }
}
