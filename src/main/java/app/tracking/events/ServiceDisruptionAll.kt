/*
 * Defines a tracking event with no parameters, named "btn_service_disru_all". All instances are
 * equal and share one fixed hash code.
 */
package app.tracking.events

class ServiceDisruptionAll : Tracker.Event(name = "btn_service_disru_all") {
    companion object {
        val instance = ServiceDisruptionAll()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ServiceDisruptionAll) return false

        return true
    }

    override fun hashCode(): Int {
        return -361777465
    }

    /**
     * The label keeps only the last word of the class name.
     */
    override fun toString(): String {
        return "All"
    }
}
