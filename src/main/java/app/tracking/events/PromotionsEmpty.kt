/*
 * Extended event given one positional argument; the other ExtendedEvent arguments keep their
 * defaults.
 */
package app.tracking.events

data object PromotionsEmpty : Tracker.ExtendedEvent("promotions_empty") {
    override fun toString(): String {
        return "Empty"
    }
}
