/*
 * Parameterless analytics singleton sending menu_login; logs show LogIn, not LogInRoute.
 */
package app.tracking.events

import app.tracking.events.TrackerEvents.AnalyticsEvent

data object LogInRoute : AnalyticsEvent("menu_login") {
    override fun toString(): String = "LogIn"
}
