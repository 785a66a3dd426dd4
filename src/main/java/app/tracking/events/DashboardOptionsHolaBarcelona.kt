/*
 * Tracker event with no fields, named "dashboard_options_hola_barcelona"; instances are
 * interchangeable because equals checks only the type and hashCode returns one constant, hence the
 * companion instance.
 */
package app.tracking.events

public class DashboardOptionsHolaBarcelona : Tracker.Event(name = "dashboard_options_hola_barcelona") {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is DashboardOptionsHolaBarcelona
    }

    override fun hashCode(): Int = -974909042

    override fun toString(): String = "HolaBarcelona"

    public companion object {
        public val instance: DashboardOptionsHolaBarcelona = DashboardOptionsHolaBarcelona()
    }
}
