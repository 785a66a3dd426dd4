/*
 * Parameterless analytics singleton sending btn_door2gate_oview_find_nodestgohome; logs show it as
 * FlightSearchGoHome.
 */
package app.tracking.events

import app.tracking.events.TrackerEvents.AnalyticsEvent

data object FlightSearchGoHomeRoute : AnalyticsEvent("btn_door2gate_oview_find_nodestgohome") {
    override fun toString(): String = "FlightSearchGoHome"
}
