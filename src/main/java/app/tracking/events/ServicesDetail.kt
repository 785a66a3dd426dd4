/*
 * Extended event that sets only section by name; every other argument keeps its default.
 */
package app.tracking.events

data object ServicesDetail : Tracker.ExtendedEvent(
    section = "services_updates_detail_sc_time",
) {
    override fun toString(): String {
        return "Detail"
    }
}
