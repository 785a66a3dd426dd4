package app.calendar

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.booking.TransactionHistory
import app.meep.domain.models.paymentmethod.PaymentMethodToken
import java.time.LocalDate

/**
 * Transaction history of a payment method, kept from the last request unless a refresh or the full history is asked.
 */
interface DateRangeSource {
    suspend fun fetchAvailableDates(
        paymentMethodToken: PaymentMethodToken,
        fromDate: LocalDate? = null,
        forceRefresh: Boolean = false,
        shouldGetAllTransactions: Boolean
    ): Resource<Error, TransactionHistory>
}
