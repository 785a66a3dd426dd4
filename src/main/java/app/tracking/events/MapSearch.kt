/*
 * Singleton event with a fixed key whose toString gives the short label "Search".
 */
package app.tracking.events

data object MapSearch : Tracker.Event(
    "map_search"
) {
    override fun toString() = "Search"
}
