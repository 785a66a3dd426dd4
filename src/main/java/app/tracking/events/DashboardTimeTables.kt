/*
 * Defines a tracking event with no parameters, named "dashboard_options_timetables". All instances
 * are equal and share one fixed hash code.
 */
package app.tracking.events

class DashboardTimeTables : Tracker.Event(name = "dashboard_options_timetables") {
    companion object {
        val instance = DashboardTimeTables()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DashboardTimeTables) return false

        return true
    }

    override fun hashCode(): Int {
        return -19844941
    }

    /**
     * The label drops the Dashboard prefix of the class name.
     */
    override fun toString(): String {
        return "TimeTables"
    }
}
