/*
 * Callback that reloads transactions, passing true to loadTransactions.
 */
package transactions

internal class SheetHideAction(private val vm: TransactionsHistoryViewModel) : () -> Unit {
  override fun invoke() {
    vm.loadTransactions(true)
  }
}
