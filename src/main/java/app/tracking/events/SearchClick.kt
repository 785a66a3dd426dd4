/*
 * A parameterless analytics event, declared on one line, whose event name differs from the class
 * name.
 */
package app.tracking.events

data object SearchClick : TrackerEvents.AnalyticsEvent(name = "btn_service_disru_search")
