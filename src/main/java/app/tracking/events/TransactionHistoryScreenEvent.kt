package app.tracking.events

data object TransactionHistoryScreenEvent : TrackerEvents.ScreenEvent(
    section = "src_screen_transaction_history",
    subsection = "btn_screen_transaction_history_back"
) {
    /**
     * Drops the ScreenEvent suffix, so logs show TransactionHistory.
     */
    override fun toString() = "TransactionHistory"
}
