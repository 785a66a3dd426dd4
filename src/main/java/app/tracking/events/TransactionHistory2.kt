package app.tracking.events

data object TransactionHistory2 : MapState2.ScreenEvent(
    section = "src_screen_transaction_history",
    subsection = "btn_screen_transaction_history_back"
) {
    /**
     * Drops the 2, so logs show TransactionHistory.
     */
    override fun toString() = "TransactionHistory"
}
