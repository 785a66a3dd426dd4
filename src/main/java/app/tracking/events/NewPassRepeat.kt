/*
 * A parameterless analytics event, declared on one line with its fixed name.
 */
package app.tracking.events

data object NewPassRepeat : TrackerEvents.AnalyticsEvent(name = "profile_pass_new_pass_repeat")
