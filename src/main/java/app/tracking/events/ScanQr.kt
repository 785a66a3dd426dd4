package app.tracking.events

/**
 * Reported as marker_qr; the object carries no parameters.
 */
data object ScanQr : MapState2.AnalyticsEvent(name = "marker_qr")
