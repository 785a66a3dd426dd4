package app.tracking.events

import app.state.MapState2

/**
 * Marker back action with no parameters.
 */
data object Back : MapState2.AnalyticsEvent(name = "marker_back")
