/*
 * An analytics event with one enable string, passed twice to EventParameters.create.
 */
package app.tracking.events

data class NewPassToogle(
    val enable: String,
) : TrackerEvents.AnalyticsEvent(
    name = "profile_pass_new_pass_toggle",
    EventParameters.create(enable, "enable", "enable", enable),
)
