/*
 * Fetches the list of payment methods by reading the profile store's locale value and passing it
 * to the data source's getPaymentStatus, returning that resource unchanged.
 */
package app.meep.zonecard2

import app.auth.UserProfileStore
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.paymentmethod.PaymentMethod
import paymentcards.source.PaymentMethodDataSource

class KeyLookupHelper(private val keyProvider:UserProfileStore, private val service:PaymentMethodDataSource){
	suspend fun loadByKey(): Resource<Error, List<PaymentMethod>> {
		val locale = keyProvider.fetchLocale()
		
		return service.getPaymentStatus(locale)
	}
}
