package app.tracking.events

/**
 * Parameterless singleton tracking event; equality is identity, and the hash is fixed.
 */
object MenuHelpEvent : Tracker.Event(
    name = "menu_help",
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MenuHelpEvent) return false
        return true
    }

    override fun hashCode(): Int {
        return 201758943
    }

    /**
     * Prints "Help", without the "Menu" prefix.
     */
    override fun toString(): String {
        return "Help"
    }
}
