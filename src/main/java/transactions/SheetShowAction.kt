/*
 * Callback that reloads transactions, passing false to loadTransactions.
 */
package transactions

internal class SheetShowAction(
  private val viewModel: TransactionsHistoryViewModel,
) : () -> Unit {

  override fun invoke() {
    viewModel.loadTransactions(false)
  }
}
