/*
 * Loads a zone's cached card products, one payment method by id and a filtered list of payment
 * methods in parallel, then joins them into one OfferPaymentInfo resource. Invoking opens a
 * coroutine scope, so the three async loads are its children and an exception thrown in one
 * cancels the others. Each result is checked for failure in a fixed order before any data is
 * unwrapped.
 */
package app.meep.zonecard2

import app.continuations.ErrorMapper
import app.logging.AppLogger
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.paymentmethod.PaymentMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import app.meep.domain.models.paymentmethod.ZoneCardProductId
import app.meep.zonecard2.ZoneCardOfferUseCase.OfferPaymentInfo

class ZoneCardLoadLambda(private val repository: ZoneCardOfferUseCase,
						 private val zoneId: String,
						 private val paymentMethodId: String) {
	/**
	 * Suspends until all three loads finish.
	 */
	suspend operator fun invoke() = coroutineScope { load() }
	
	/**
	 * The locale is read once here for the card load; filterPaymentMethods reads its own.
	 */
	private suspend fun CoroutineScope.load(): Resource<Error, OfferPaymentInfo> {
		val userLocale = repository.client.fetchLocale()
		
		val productsByAsync = async { repository.zoneRepository.getCachedZoneCardProducts(ZoneCardProductId(zoneId)) }
		
		val zoneCardAsync = async { repository.paymentRepository.getPaymentHistory(userLocale, paymentMethodId) }
		
		val filterAsync = async { filterPaymentMethods() }
		
		// The first failure found, in this order, is returned as is
		return when (val zoneCard = zoneCardAsync.await()) {
			is Resource.Failure -> Resource.Failure(zoneCard.error)
			
			else -> when (val offers = productsByAsync.await()) {
				is Resource.Failure -> Resource.Failure(offers.error)
				
				else -> when (val methods = filterAsync.await()) {
					is Resource.Failure -> Resource.Failure(methods.error)
					
					else -> try {
						// Loading is not a failure, so a Loading result reaching this point makes
						// dataOrThrow's cast throw; a card that is not a ZoneCard throws the same
						// way, and both end in the catch below.
						Resource.Success(OfferPaymentInfo(
								offers.dataOrThrow(),
								zoneCard.dataOrThrow() as PaymentMethod.ZoneCard,
								methods.dataOrThrow()
						))
					} catch (exception: Exception) {
						// Any unwrap or cast exception becomes an unknown-error failure, so
						// callers get a Resource rather than a thrown exception.
						Resource.Failure(ErrorMapper.toUnknownError(AppLogger, exception, exception))
					}
				}
			}
		}
	}
	
	/**
	 * Asks the data source with enabled = false, keeps only the groups whose zone payment method
	 * type is in supportedTypes, and flattens their methods into one list. For example, groups of
	 * type A with 2 methods and type B with 1 method, with only A supported, give 2 methods.
	 */
	private suspend fun filterPaymentMethods(): Resource<Error, List<PaymentMethod>> {
		val userLocale = repository.client.fetchLocale()
		
		return when (val resource = repository.paymentRepository.setPaymentMethodEnabled(userLocale, enabled = false)) {
			is Resource.Failure -> Resource.Failure(resource.error)
			is Resource.Loading -> Resource.Loading
			
			is Resource.Success -> Resource.Success(resource.data
					.filter { repository.supportedTypes.contains(it.zonePaymentMethod.type) }
					.flatMap { it.paymentMethods })
		}
	}
}

/** The data of a success; any other answer throws (the load's catch reports it). */
private fun <S> Resource<Error, S>.dataOrThrow(): S = (this as Resource.Success<S>).data
