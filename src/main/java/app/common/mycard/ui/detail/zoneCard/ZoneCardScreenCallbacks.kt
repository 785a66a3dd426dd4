/*
 * Groups five no-argument handlers into one value so they travel together as a single parameter,
 * with a shared instance for callers that need no reactions.
 */
package app.common.mycard.ui.detail.zoneCard

/**
 * As a data class, equality compares the lambda objects by reference rather than by behaviour.
 */
data class ZoneCardScreenCallbacks(
    val onBackClick: () -> Unit,
    val onTransactionHistoryClick: () -> Unit,
    val onTopUpWithVoucherClick: () -> Unit,
    val onTopUpWithCreditCardClick: () -> Unit,
    val onCardDeletedSuccess: () -> Unit,
) {
    companion object {
        // Shared instance whose callbacks do nothing
        val noOp: ZoneCardScreenCallbacks =
            ZoneCardScreenCallbacks(
                onBackClick = {},
                onTransactionHistoryClick = {},
                onTopUpWithVoucherClick = {},
                onTopUpWithCreditCardClick = {},
                onCardDeletedSuccess = {},
            )
    }
}
