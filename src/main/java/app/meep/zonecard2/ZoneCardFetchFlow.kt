package app.meep.zonecard2

import app.meep.domain.common.state.Resource
import app.meep.domain.models.paymentmethod.PaymentMethodToken
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits loading, then the result fetched by the transaction loader for the given id
 */
internal suspend fun ZoneCardRepository.zoneCardFetchFlow(
    collector: FlowCollector<Resource<*, *>>,
    zoneId: String
) {
    // Loading is emitted before the suspending fetch so collectors can show progress while the
    // loader works.
    collector.emit(Resource.Loading)
    // Forces a network refresh and bypasses the cache, so each collection hits the loader anew.
    collector.emit(
        transactionLoader.fetchAvailableDates(
            PaymentMethodToken(zoneId),
            forceRefresh = true,
            shouldGetAllTransactions = false
        )
    )
}
