/*
 * Defines a tracking event with no parameters, named "dashboard_options_service_disruption". All
 * instances are equal and share one fixed hash code.
 */
package app.tracking.events

class ServiceDisruptions : Tracker.Event(name = "dashboard_options_service_disruption") {
    companion object {
        val instance = ServiceDisruptions()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ServiceDisruptions) return false

        return true
    }

    override fun hashCode(): Int {
        return -1265296852
    }

    /**
     * Unlike the other dashboard events, this label keeps the full class name.
     */
    override fun toString(): String {
        return "ServiceDisruptions"
    }
}
