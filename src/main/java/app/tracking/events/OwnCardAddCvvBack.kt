package app.tracking.events

/**
 * The label keeps the Renrinex naming used by OwnCardAdd and OwnCardAddBack.
 */
data object OwnCardAddCvvBack : Tracker.Event("btn_own_card_renrinex_add_cvv_back") {
    override fun toString(): String {
        return "RenrinexAddCvvBack"
    }
}
