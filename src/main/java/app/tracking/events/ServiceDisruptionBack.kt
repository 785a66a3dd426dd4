/*
 * Defines a tracking event with no parameters, named "btn_service_disru_back". All instances are
 * equal and share one fixed hash code.
 */
package app.tracking.events

class ServiceDisruptionBack : Tracker.Event(name = "btn_service_disru_back") {
    companion object {
        val instance = ServiceDisruptionBack()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ServiceDisruptionBack) return false

        return true
    }

    override fun hashCode(): Int {
        return 1669819521
    }

    /**
     * SignInBack uses this same label.
     */
    override fun toString(): String {
        return "Back"
    }
}
