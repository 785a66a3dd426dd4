/*
 * Extended event that sets only section by name; every other argument keeps its default.
 */
package app.tracking.events

data object ServicesFavourites : Tracker.ExtendedEvent(
    section = "services_updates_sc_favourites_time",
) {
    override fun toString(): String {
        return "Favourites"
    }
}
