/*
 * Decides whether a retry is allowed from two gateway calls, updateBalance() then fetchAccounts(),
 * and both run on every check.
 */
package app.zone.sync

import repository2.DataSource

class RetryPolicy(
  private val threshold: Int,
  private val gateway: DataSource,
){
  suspend fun isAllowed(): Boolean {
    val balance = gateway.updateBalance()
    val campaign = gateway.fetchAccounts()

    // Refused only when the balance is true and the count reaches threshold; a null count counts
    // as reached only when threshold is 0. Example: count 3, threshold 5 gives allowed.
    return !(balance && if (campaign != null) {
      campaign >= threshold
    } else {
      threshold == 0
    })
  }
}
