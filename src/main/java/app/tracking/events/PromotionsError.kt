/*
 * Extended event given one positional argument; the other ExtendedEvent arguments keep their
 * defaults.
 */
package app.tracking.events

data object PromotionsError : Tracker.ExtendedEvent("promotions_error") {
    override fun toString(): String {
        return "Error"
    }
}
