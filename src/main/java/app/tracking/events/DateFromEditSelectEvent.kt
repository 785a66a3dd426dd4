/*
 * Parameterless singleton event; equals accepts only this single instance, so the hard-coded hash
 * is always consistent with it.
 */
package app.tracking.events

object DateFromEditSelectEvent : Tracker.Event(
    name = "product_buy_date_from_select",
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DateFromEditSelectEvent) return false
        return true
    }

    override fun hashCode(): Int {
        return -1969463540
    }

    override fun toString(): String {
        return "DateFromEditSelect"
    }
}
