/*
 * Emits Loading into the given collector, then the single result of submitPaymentDetails for the
 * zone id, the repository's locale value and the payment method id.
 */
package app.meep.zonecard2

import app.meep.domain.common.state.Resource
import kotlinx.coroutines.flow.FlowCollector

class ZoneCardInfoFlowLambda(private val repository: ZoneCardRepository,
							 private val zoneId: String,
							 private val paymentMethodId: String) {
	
	suspend operator fun invoke(collector: FlowCollector<Any>) {
		collector.emit(Resource.Loading)
		
		val zoneCardLoader = repository.zoneCardLoader
		val userLocale = repository.keyProvider.fetchLocale()
		
		val emit = zoneCardLoader.submitPaymentDetails(zoneId, userLocale, paymentMethodId)
		
		collector.emit(emit)
	}
}
