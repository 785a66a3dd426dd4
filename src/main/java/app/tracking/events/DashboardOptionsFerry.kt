/*
 * Data-free tracker event "dashboard_options_ferry"; equality is by type alone, and the constant
 * hash code keeps it consistent with that equality, so the singleton is enough.
 */
package app.tracking.events

public class DashboardOptionsFerry : Tracker.Event(name = "dashboard_options_ferry") {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is DashboardOptionsFerry
    }

    override fun hashCode(): Int = 2083977550

    override fun toString(): String = "FerryTickets"

    public companion object {
        public val instance: DashboardOptionsFerry = DashboardOptionsFerry()
    }
}
