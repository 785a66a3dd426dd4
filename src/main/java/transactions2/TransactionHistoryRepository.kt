/*
 * Implements Registrar for TransactionHistory by fetching a payment method's history from
 * remoteSource. It then converts the network response into the domain model.
 */
package transactions2

import app.meep.data.sourcesImpl.remote.models.booking.transaction.NetworkTransactionHistoryResponse
import app.meep.data.sourcesImpl.remote.models.booking.transaction.toTransactionHistory
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.booking.TransactionHistory
import java.time.LocalDate
import registration.Registrar
import remote.api.PaymentMethodApi

class TransactionHistoryRepository(
    private val remoteSource: PaymentMethodApi
) : Registrar<TransactionHistory> {
    override suspend fun register(
        start: LocalDate?,
        id: String,
        notConverted: Boolean,
        nonce: String
    ): Resource<Error, TransactionHistory> {
        // The request uses id as the payment method token, nonce as the zone name, and start as
        // the lower date bound with no upper bound. notConverted is inverted, so false asks for
        // the last ten transactions only.
        return when (val resource = remoteSource.getTransactionHistory(
            paymentMethodToken = id,
            lastTenTransactionsOnly = !notConverted,
            zoneName = nonce,
            fromDate = start,
            toDate = null
        )) {
            is Resource.Loading -> Resource.Loading
            is Resource.Success -> {
                val transactionHistory = resource.data.toTransactionHistory()
                // A response that toTransactionHistory cannot convert comes back as null and is
                // reported as NotFound.
                if (transactionHistory != null) Resource.Success(data = transactionHistory)
                else Resource.Failure(error = Error.NotFound)
            }
            is Resource.Failure -> Resource.Failure(error = resource.error)
        }
    }
}
