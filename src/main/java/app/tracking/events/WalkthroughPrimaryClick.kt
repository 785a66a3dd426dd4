/*
 * Defines a parameterless analytics event named shuttle_walkthrough_primary.
 */
package app.tracking.events


data object WalkthroughPrimaryClick : TrackerEvents.AnalyticsEvent(name = "shuttle_walkthrough_primary")
