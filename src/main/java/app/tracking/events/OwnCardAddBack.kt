package app.tracking.events

/**
 * The label uses Renrinex, as OwnCardAdd's label does, rather than the object name.
 */
data object OwnCardAddBack : Tracker.Event("btn_own_card_renrinex_add_back") {
    override fun toString(): String {
        return "RenrinexAddBack"
    }
}
