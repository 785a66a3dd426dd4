/*
 * Parameterless tracker event "dashboard_options_door_to_gate"; any two instances compare equal
 * and return the same fixed hash code, which lets callers reuse the companion singleton.
 */
package app.tracking.events

public class DashboardOptionsDoorToGate : Tracker.Event(name = "dashboard_options_door_to_gate") {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is DashboardOptionsDoorToGate
    }

    override fun hashCode(): Int = -1275006891

    override fun toString(): String = "DoorToGate"

    public companion object {
        public val instance: DashboardOptionsDoorToGate = DashboardOptionsDoorToGate()
    }
}
