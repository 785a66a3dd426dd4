package app.tracking.events

data object TransactionHistory2 : ScreenEvent(
    timeName = "src_screen_transaction_history",
    backName = "btn_screen_transaction_history_back"
) {
    /**
     * Drops the 2, so logs show TransactionHistory.
     */
    override fun toString() = "TransactionHistory"
}
