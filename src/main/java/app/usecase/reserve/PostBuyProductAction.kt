/*
 * After a zone card product purchase, logs the call, clears the payment cache and then emits the
 * purchased product on the recharge event bus.
 */
package app.usecase.reserve

import app.logging.AppLogger
import app.meep.domain.models.paymentmethod.ZoneCardProduct

class PostBuyProductAction internal constructor(
    private val dependencies: PostBuyProductDependencies,
    private val product: ZoneCardProduct
) {
    suspend operator fun invoke() {
        AppLogger.instance.logWarning("PostBuyProductUseCase#invoke")

        dependencies.zoneRepository.clearCache()
        dependencies.zoneNotifier.emitPurchase(product)
    }
}
