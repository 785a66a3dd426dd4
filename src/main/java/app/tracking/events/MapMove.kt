/*
 * Singleton event with a fixed key whose toString gives the short label "Move".
 */
package app.tracking.events

data object MapMove : Tracker.Event(
    "map_move"
) {
    override fun toString() = "Move"
}
