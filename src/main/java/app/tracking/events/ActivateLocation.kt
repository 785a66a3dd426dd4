/*
 * Defines a parameterless analytics event logged under the name marker_activate_location.
 */
package app.tracking.events


data object ActivateLocation : TrackerEvents.AnalyticsEvent(name = "marker_activate_location")
