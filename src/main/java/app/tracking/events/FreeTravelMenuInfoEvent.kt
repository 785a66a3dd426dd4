/*
 * Singleton tracking event without parameters, compared by identity and hashed to a fixed value.
 */
package app.tracking.events

object FreeTravelMenuInfoEvent : Tracker.Event(
    name = "btn_free_travel_menu_info",
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FreeTravelMenuInfoEvent) return false
        return true
    }

    override fun hashCode(): Int {
        return -863264243
    }

    /**
     * Prints only "Info", not the object name.
     */
    override fun toString(): String {
        return "Info"
    }
}
