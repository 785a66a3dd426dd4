/*
 * Fetches one payment method for the given key by passing the profile store's locale value and the
 * key to getPaymentHistory, returning that resource unchanged.
 */
package app.meep.zonecard2

import app.auth.UserProfileStore
import paymentcards.source.PaymentMethodDataSource

class KeyedFetchHelper(private val keyProvider: UserProfileStore, private val service: PaymentMethodDataSource) {
	suspend fun fetchWithKey(key: String): app.meep.domain.common.state.Resource<app.meep.domain.common.state.Error, app.meep.domain.models.paymentmethod.PaymentMethod> {
		val locale = keyProvider.fetchLocale()
		
		return service.getPaymentHistory(locale, key)
	}
}
