/*
 * Extended event that sets only section by name; every other argument keeps its default.
 */
package app.tracking.events

data object ServicesAll : Tracker.ExtendedEvent(
    section = "services_updates_sc_all_time",
) {
    override fun toString(): String {
        return "All"
    }
}
