/*
 * Singleton event sign_up_completed_add_card, whose toString returns the short label AddCard.
 */
package app.tracking.events

data object SignUpAddCard : Tracker.Event("sign_up_completed_add_card") {
    override fun toString(): String {
        return "AddCard"
    }
}
