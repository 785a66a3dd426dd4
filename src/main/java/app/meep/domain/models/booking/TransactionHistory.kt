/*
 * Wraps a list of transactions and exposes a shared count constant of ten.
 */
package app.meep.domain.models.booking

data class TransactionHistory(
    val transactions: List<Transaction>
) {
    companion object {
        const val TRANSACTION_COUNT_THRESHOLD = 10
    }
}
