/*
 * Caches the transactions of the last successful api.register call together with the mode and date
 * it was made for, and answers a repeat call with those same arguments from that cache. A failed
 * result is returned unchanged and leaves the cache as it was.
 */
package app.meep.transactions

import app.auth.UserProfileStore
import app.calendar.DateRangeSource
import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import app.meep.domain.models.booking.Transaction
import app.meep.domain.models.booking.TransactionHistory
import app.meep.domain.models.paymentmethod.PaymentMethodToken
import registration.Registrar
import java.time.LocalDate

class TransactionHistoryRepositoryImpl(
    private val api: Registrar<TransactionHistory>,
    private val tokenProvider: UserProfileStore,
) : DateRangeSource {

    private val transactions: ArrayList<Transaction> = arrayListOf()
    /**
     * Compared by value, so two tokens with equal value count as the same mode.
     */
    private var cachedMode: PaymentMethodToken? = null
    private var cachedDate: LocalDate? = null

    override suspend fun fetchAvailableDates(
        mode: PaymentMethodToken,
        country: LocalDate?,
        forceRefresh: Boolean,
        forNetwork: Boolean
    ): Resource<Error, TransactionHistory> {
        // The cached list is served unless it is empty, belongs to another method or date, or a refresh is requested
        return if (transactions.isNullOrEmpty() || forceRefresh || forNetwork ||
            cachedMode?.value != mode.value || cachedDate != country) {
            val locale = tokenProvider.fetchLocale()
            // A null country is passed through and cached as null, so two calls with null dates
            // count as matching.
            val result = api.register(country, mode.value, forNetwork, locale)
            if (result is Resource.Success) {
                val data=result.data
                transactions.clear()
                transactions.addAll(data.transactions)
                cachedMode = mode
                cachedDate = country
            }
            return result
        } else {
            // Wraps a copy, so callers changing the returned list cannot alter the cache.
            Resource.Success(TransactionHistory(ArrayList(transactions)))
        }
    }
}
