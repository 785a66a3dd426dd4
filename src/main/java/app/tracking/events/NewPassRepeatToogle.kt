/*
 * An analytics event whose single enable string is passed twice to EventParameters.create.
 */
package app.tracking.events

data class NewPassRepeatToogle(
    val enable: String
) : TrackerEvents.AnalyticsEvent(
    name = "profile_pass_new_pass_repeat_toggle",
    EventParameters.create(enable, "enable", "enable", enable),
)
