package app.tracking.events

import app.state.MapState2

/**
 * Camera permission granted case with no parameters.
 */
data object Granted : MapState2.AnalyticsEvent(
    name = "camera_permission_granted"
)
