package app.tracking.events


/**
 * Marker back action with no parameters.
 */
data object Back : MapState2.AnalyticsEvent(name = "marker_back")
