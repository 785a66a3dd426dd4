/*
 * Defines a walkthrough_swipe analytics event whose one parameter is built from the given screen
 * name.
 */
package app.tracking.events


data class Swipe(val screenName: String) : TrackerEvents.AnalyticsEvent(
    name = "walkthrough_swipe",
    parameters = arrayOf(EventParameters.create(screenName, "screenName", "screen_name", screenName))
)
