/*
 * Extended event that passes only a section name and prints as "Screen".
 */
package app.tracking.events

data object InfolinesScreen : Tracker.ExtendedEvent(
    section = "infolines_time"
) {
    override fun toString() = "Screen"
}
