package app.meep.zonecard2

import app.calendar.DateRangeSource
import app.auth.UserProfileStore
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.booking.Transaction
import app.meep.domain.models.paymentmethod.PaymentMethod
import app.meep.domain.models.paymentmethod.ZoneCardProduct
import paymentcards.source.PaymentMethodDataSource
import paymentcards.source.ZoneCardProductDataSource

/**
 * Constructor names do not match the loader types: zoneCardLoader holds payment methods and
 * paymentMethodLoader holds zone card products.
 */
class ZoneCardRepository(val zoneCardLoader: PaymentMethodDataSource,
						 val paymentMethodLoader: ZoneCardProductDataSource,
						 val transactionLoader: DateRangeSource,
						 val keyProvider: UserProfileStore) {
	/**
	 * Holds each part as its own Resource so one failed part does not hide the others.
	 */
	data class ZoneCardInfoAsResources(val zoneCardResource: Resource<Error, PaymentMethod.ZoneCard>,
									   val offersResource: Resource<Error, List<ZoneCardProduct>>,
									   val transactionsResource: Resource<Error, List<Transaction>>)
	
}
