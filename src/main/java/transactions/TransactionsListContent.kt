package transactions

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import app.meep.domain.models.booking.Transaction

/**
 * The history's list as TransactionsHistoryScreen calls it, written from that caller over [TransactionCard]: the
 * available amount as the list's title, a pull refreshes, a row's rate action rates that transaction.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ColumnScope.TransactionsListContent(
    isLoading: Boolean,
    listState: PullToRefreshState,
    onRefresh: () -> Unit,
    availableAmount: String,
    transactions: List<Transaction>,
    onRateTransactionClick: (Transaction) -> Unit,
) {
    TransactionCard(
        isRefreshing = isLoading,
        refreshState = listState,
        sheetHideAction = onRefresh,
        transactionListTitle = availableAmount,
        transactions = transactions,
        valorationValidateAction = { token, _ ->
            transactions.firstOrNull { it.valoration?.token == token }?.let(onRateTransactionClick)
        },
    )
}
