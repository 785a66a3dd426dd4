/*
 * Parameterless analytics singleton sending map_search_move_marker; logs show it as Move.
 */
package app.tracking.events

import app.tracking.events.TrackerEvents.AnalyticsEvent

data object MoveRoute : AnalyticsEvent("map_search_move_marker") {
    override fun toString(): String = "Move"
}
