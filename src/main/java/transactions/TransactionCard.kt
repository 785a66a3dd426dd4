/*
 * Draws the past-transactions section as a header row, a divider and a pull-to-refresh area. That
 * area holds a lazy list of transaction rows and the refresh indicator. Pulling the area calls
 * sheetHideAction. A row gets a validate click only when its valoration is valorable and has a
 * token, and that click calls valorationValidateAction with the token and false.
 */
package transactions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.meep.R
import app.meep.domain.models.booking.Transaction
import app.meep.domain.models.booking.ValorationStatus
import components.SectionDivider
import app.ui.OverlineText
import app.theme.LocalAppColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ColumnScope.TransactionCard(
    isRefreshing: Boolean,
    refreshState: PullToRefreshState,
    sheetHideAction: () -> Unit,
    transactionListTitle: String,
    transactions: List<Transaction>,
    valorationValidateAction: (String, Boolean) -> Unit,
) {
  Column {
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
      // Weight 1 lets the fixed title take the spare width, pushing the list title to the right
      // end of the row.
      OverlineText(
          modifier = Modifier.weight(1f),
          text = stringResource(R.string.past_transactions_title),
      )
      OverlineText(
          text = transactionListTitle,
          color = LocalAppColors.current.materialColors.primary,
      )
    }

    SectionDivider()

    // The modifier sits on the Box, so a pull gesture over the list triggers onRefresh and drives
    // the shared refreshState.
    Box(
        modifier =
            Modifier.pullToRefresh(
                isRefreshing = isRefreshing,
                state = refreshState,
                onRefresh = sheetHideAction,
            ),
    ) {
      LazyColumn {
        items(transactions) {
          // The handler is null when the valoration is null, its status is not VALORABLE, or its
          // token is null. Otherwise remember, keyed on the action and the token, keeps the same
          // lambda across recompositions until either one changes.
          TransactionRow(
              transaction = it,
              timePattern = stringResource(R.string.transactions_hora_format),
              onValidateClick =
                  it.valoration
                      .takeIf { it?.status == ValorationStatus.VALORABLE }
                      ?.token
                      ?.let { valorationToken ->
                        remember(valorationValidateAction, valorationToken) {
                          { valorationValidateAction(valorationToken, false) }
                        }
                      },
          )
        }
      }

      // The indicator is declared after the list, so the Box draws it on top, centred at the top
      // edge.
      PullToRefreshDefaults.Indicator(
          state = refreshState,
          isRefreshing = isRefreshing,
          modifier = Modifier.align(Alignment.TopCenter),
          containerColor = LocalAppColors.current.materialColors.surface,
          color = LocalAppColors.current.accent,
      )
    }
  }
}
