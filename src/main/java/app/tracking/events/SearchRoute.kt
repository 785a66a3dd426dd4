/*
 * Screen event singleton named vtc_search with no section given; logs show Search.
 */
package app.tracking.events

import app.tracking.events.TrackerEvents.ScreenEvent

data object SearchRoute : ScreenEvent("vtc_search") {
    override fun toString(): String = "Search"
}
