/*
 * Shows the transaction history for one payment method and turns each view-model state into a
 * different view. A Koin view model, keyed by the token and the force-refresh flag, produces the
 * state, which the screen collects. Error shows a retry view, Loading shows a placeholder, and
 * Success shows either a list inside a card or an empty-state view. Both retry and pull-to-refresh
 * call loadTransactions(true), so the repository is asked with forceRefresh true. Tapping rate on
 * a row resets the ride event logger session first, then passes an identifier to the caller.
 */
package transactions

import app.tracking.events.TransactionHistoryScreenEvent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.meep.R
import app.meep.domain.models.booking.Transaction
import app.meep.domain.models.paymentmethod.PaymentMethodToken
import ui.AppCard
import app.dialog4.errorViewWithColor
import app.dialog4.retryErrorView
import scaffold.ScreenScaffold
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState as rememberListState
import app.ui.animation.Placeholder
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import screentime.TrackScreenTime
import app.snackbar.rememberSnackbarHostState
import app.theme.LocalDimensions
import app.tracking.events.RideEventLogger

@Composable
fun TransactionsHistoryScreen(
    availableAmount: String,
    forceRefresh: Boolean,
    paymentMethodToken: String,
    onBack: (() -> Unit)?,
    onRateJourneyClick: (bookingId: String, isReservation: Boolean) -> Unit
) {
    // The view model receives the token and the force-refresh flag in this order, matching its
    // constructor, and the load in its init block uses them.
    val viewModel: TransactionsHistoryViewModel = koinViewModel {
        parametersOf(PaymentMethodToken(paymentMethodToken), forceRefresh)
    }
    val rideEventLogger = koinInject<RideEventLogger>()

    val state by viewModel.state.collectAsState()
    val snackbarHostState = rememberSnackbarHostState()
    val isLoading = state is TransactionsHistoryViewModel.ViewState.Loading
    // Screen time is reported under the same event that the scaffold receives as its analytics
    // screen.
    TrackScreenTime(screen = TransactionHistoryScreenEvent)
    ScreenScaffold(
        title = stringResource(R.string.screen_title_transactions_history_card_zone),
        onBack = onBack,
        snackbarHostState = snackbarHostState,
        analyticsScreen = TransactionHistoryScreenEvent,
        content = { padding ->
            Box(Modifier.padding(padding)) { when (state) {
                // Retry forces a refresh, so a failed load is not answered again from whatever the
                // repository would return without it.
                TransactionsHistoryViewModel.ViewState.Error -> {
                    retryErrorView(
                        modifier = Modifier.fillMaxSize(),
                        onRetryClick = { viewModel.loadTransactions(true) }
                    )
                }
                // Every load sets Loading first, so a refresh or retry replaces the visible list
                // with this placeholder until a result arrives.
                TransactionsHistoryViewModel.ViewState.Loading -> {
                    Placeholder(
                        modifier = Modifier.fillMaxWidth()
                    )
                }
                is TransactionsHistoryViewModel.ViewState.Success -> {
                    // A delegated property such as state cannot be smart-cast, so the Success
                    // value is read through an explicit cast.
                    val transactionHistory =
                        (state as TransactionsHistoryViewModel.ViewState.Success).transactionHistory
                    // An empty Success shows a message with no button, so this view offers no
                    // retry. A new load needs pull-to-refresh, which only exists in the list.
                    if (transactionHistory.isNotEmpty()) {
                        TransactionsList(
                            availableAmount = availableAmount,
                            isLoading = isLoading,
                            transactions = transactionHistory,
                            onRefresh = { viewModel.loadTransactions(true) },
                            onRateTransactionClick = {
                                rideEventLogger.onSessionReset()
                                onRateJourneyClick(it.valoration?.token ?: it.id, false)
                            }
                        )
                    } else {
                        errorViewWithColor(
                            modifier = Modifier.fillMaxSize(),
                            iconRes = R.drawable.pic_device_not_available,
                            messageRes = R.string.no_transactions,
                            buttonRes = null,
                        )
                    }
                }
                else -> {}
            } }
        }
    )
}

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
private fun TransactionsList(
    availableAmount: String,
    isLoading: Boolean,
    transactions: List<Transaction>,
    onRefresh: () -> Unit,
    onRateTransactionClick: (Transaction) -> Unit
) {
    // The pull-to-refresh state is remembered here, so it survives recomposition, and the content
    // composable receives it along with onRefresh.
    val listState = rememberListState()
    AppCard(
        modifier = Modifier.fillMaxWidth().padding(LocalDimensions.current.screenPadding),
        shape = RoundedCornerShape(8)
    ) {
        TransactionsListContent(
            isLoading = isLoading,
            listState = listState,
            onRefresh = onRefresh,
            availableAmount = availableAmount,
            transactions = transactions,
            onRateTransactionClick = onRateTransactionClick
        )
    }
}
