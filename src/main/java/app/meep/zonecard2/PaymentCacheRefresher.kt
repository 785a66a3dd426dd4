/*
 * Exposes only the cache clearing of a payment method data source, forwarding the call unchanged.
 */
package app.meep.zonecard2

import paymentcards.source.PaymentMethodDataSource

public class PaymentCacheRefresher(private val repository: PaymentMethodDataSource) {

    public fun clearCache() {
        repository.clearCache()
    }
}
