/*
 * Parameterless singleton tracking event with identity equality and a constant hash.
 */
package app.tracking.events

object FreeTravelErrorTryAgainEvent : Tracker.Event(
    name = "btn_free_travel_menu_error_screen_try",
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FreeTravelErrorTryAgainEvent) return false
        return true
    }

    override fun hashCode(): Int {
        return -1416848628
    }

    /**
     * Logs as the short label "TryAgain" rather than the object name.
     */
    override fun toString(): String {
        return "TryAgain"
    }
}
