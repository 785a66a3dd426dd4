/*
 * Defines a walkthrough_skip analytics event whose one parameter is built from the given screen
 * name.
 */
package app.tracking.events


data class Skip(val screenName: String) : TrackerEvents.AnalyticsEvent(
    name = "walkthrough_skip",
    parameters = arrayOf(EventParameters.create(screenName, "screenName", "screen_name", screenName))
)
