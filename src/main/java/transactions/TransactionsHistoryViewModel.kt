/*
 * Loads the transaction history for one payment method and exposes it as a state flow that starts
 * at Loading. The init block starts a first load with forceToTop false. Each call launches an IO
 * coroutine that emits Loading, fetches every transaction across the ALL date range, and emits
 * Success or Error. Any other result leaves the state at Loading.
 */
package transactions

import app.meep.domain.common.state.Resource
import app.meep.domain.models.booking.Transaction
import app.meep.domain.models.paymentmethod.PaymentMethodToken
import app.meep.domain.models.transactionhistory.DateRange
import app.payment.card.ZoneCardGateway as TransactionHistoryRepository
import java.time.LocalDate
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel

class TransactionsHistoryViewModel(
    private val paymentMethodToken: String,
    private val forceRefresh: Boolean,
    private val repository: TransactionHistoryRepository
) : BaseViewModel<TransactionsHistoryViewModel.ViewState, Unit>(
    ViewState.Loading
) {
    init {
        loadTransactions(false)
    }

    sealed class ViewState {
        data class Success(val transactionHistory: List<Transaction>) : ViewState()
        data object Error : ViewState()
        data object Loading : ViewState()
    }

    /**
     * The refresh flag is the OR of the constructor flag and the argument. For example,
     * forceRefresh false with a retry passing true sends true, while the initial load sends the
     * constructor value.
     */
    fun loadTransactions(forceToTop: Boolean) {
        ioCoroutineScope.launch {
            updateState { ViewState.Loading }

            val res = repository.client.fetchAvailableDates(
                paymentMethodToken = PaymentMethodToken(paymentMethodToken),
                fromDate = DateRange.ALL.fromDate(LocalDate.now()),
                forceRefresh = forceRefresh || forceToTop,
                shouldGetAllTransactions = true
            )
            val isLoading = res is Resource.Loading
            when (res) {
                is Resource.Success -> _state.emit(
                    ViewState.Success(
                        transactionHistory = res.data.transactions
                    )
                )
                is Resource.Failure -> _state.emit(ViewState.Error)
                else -> {}
            }
        }
    }
}
