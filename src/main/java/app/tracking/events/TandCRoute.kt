/*
 * Analytics event btn_free_travel_menu_TandC that hands the url to EventParameters.create
 * alongside the labels url and link; logs show TandC(url=...).
 */
package app.tracking.events

import app.tracking.events.TrackerEvents.AnalyticsEvent

data class TandCRoute(val url: String) : AnalyticsEvent(
    "btn_free_travel_menu_TandC",
    EventParameters.create(url,"url","link", url)
) {
    override fun toString(): String = "TandC(url=$url)"
}
