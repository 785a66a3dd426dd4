package app.meep.zonecard2

import app.auth.UserProfileStore
import paymentcards.source.PaymentMethodDataSource

class KeyLookupHelper(private val keyProvider:UserProfileStore, private val service:PaymentMethodDataSource){
	/**
	 * Returns the payment status for the current user's locale.
	 */
	suspend fun loadByKey(): Any {
		val locale = keyProvider.fetchLocale()
		
		return service.getPaymentStatus(locale)
	}
}
