package app.tracking.events

data object OwnCardAdd : Tracker.Event("btn_own_card_renrinex_add") {
    /**
     * The label is RenrinexAdd, not OwnCardAdd, and it is not the event name.
     */
    override fun toString(): String {
        return "RenrinexAdd"
    }
}
