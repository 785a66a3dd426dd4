/*
 * Holds the data sources and profile store shared by this package's loaders and, when invoked,
 * combines three flows into one stream. The card flow comes from ZoneCardInfoFlowLambda, which
 * reads zoneCardLoader and keyProvider directly from this repository. The other two flows come
 * from zoneCardProductFlow and zoneCardFetchFlow. Because combine waits for each flow's first
 * value, nothing is emitted until all three have emitted once; after that, every new value from
 * any of the flows yields a new combined item.
 */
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
import app.meep.domain.models.booking.TransactionHistory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

class ZoneCardRepository(val zoneCardLoader: PaymentMethodDataSource,
						 val paymentMethodLoader: ZoneCardProductDataSource,
						 val transactionLoader: DateRangeSource,
						 val keyProvider: UserProfileStore) {
	/**
	 * Keeps one resource per part, so a part that is loading or has failed does not hide the other
	 * parts.
	 */
	data class ZoneCardInfoAsResources(val zoneCardResource: Resource<Error, PaymentMethod.ZoneCard>,
									   val offersResource: Resource<Error, List<ZoneCardProduct>>,
									   val transactionsResource: Resource<Error, List<Transaction>>)

	/**
	 * The card [token] (of the zone payment method type [zonePaymentMethodType]), its zone's offers and its last
	 * transactions, each loaded by its own flow of this package and combined as they come.
	 */
	@Suppress("UNCHECKED_CAST")
	operator fun invoke(token: String, zonePaymentMethodType: String): Flow<ZoneCardInfoAsResources> = combine(
		flow<Any> { ZoneCardInfoFlowLambda(this@ZoneCardRepository, token, zonePaymentMethodType)(this) },
		flow<Resource<*, *>> { zoneCardProductFlow(this, token) },
		flow<Resource<*, *>> { zoneCardFetchFlow(this, token) },
	) { card, offers, transactions ->
		combineTalveNo(card as Resource<Error, PaymentMethod?>, offers as Resource<Error, List<ZoneCardProduct>>,
			transactions as Resource<Error, TransactionHistory>)
	}
}
