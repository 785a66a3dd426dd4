/*
 * Defines a tracking event with no parameters, named "dashboard_options_zone_services". All
 * instances are equal and share one fixed hash code.
 */
package app.tracking.events

class DashboardZoneServices : Tracker.Event(name = "dashboard_options_zone_services") {
    companion object {
        val instance = DashboardZoneServices()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DashboardZoneServices) return false

        return true
    }

    override fun hashCode(): Int {
        return -1230296821
    }

    /**
     * The label drops the Dashboard prefix.
     */
    override fun toString(): String {
        return "ZoneServices"
    }
}
