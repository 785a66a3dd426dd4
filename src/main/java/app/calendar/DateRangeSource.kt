package app.calendar

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.booking.TransactionHistory
import app.meep.domain.models.paymentmethod.PaymentMethodToken
import java.time.LocalDate

/**
 * The transactions of a payment method from a date on (the default page when fromDate is null).
 */
interface DateRangeSource {
    suspend fun fetchAvailableDates(
        paymentMethodToken: PaymentMethodToken,
        fromDate: LocalDate? = null,
        shouldGetAllTransactions: Boolean = false,
        refresh: Boolean = false
    ): Resource<Error, TransactionHistory>
}
