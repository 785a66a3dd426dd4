/*
 * A parameterless singleton analytics event; its event name differs from the class name.
 */
package app.tracking.events

data object ScanQr : TrackerEvents.AnalyticsEvent(name = "marker_qr")
