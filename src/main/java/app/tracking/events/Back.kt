/*
 * Defines a parameterless analytics event logged under the name marker_back.
 */
package app.tracking.events


data object Back : TrackerEvents.AnalyticsEvent(name = "marker_back")
