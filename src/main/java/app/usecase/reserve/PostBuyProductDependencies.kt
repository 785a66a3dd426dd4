/*
 * Holds the payment cache refresher and the recharge event bus that PostBuyProductAction uses
 * after a purchase.
 */
package app.usecase.reserve

import app.meep.zonecard2.PaymentCacheRefresher
import app.meep.zonecard2.RechargeEventBus

class PostBuyProductDependencies internal constructor(
    val zoneRepository: PaymentCacheRefresher,
    val zoneNotifier: RechargeEventBus
)
