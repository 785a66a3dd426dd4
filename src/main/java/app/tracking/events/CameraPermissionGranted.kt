package app.tracking.events


/**
 * Camera permission granted case with no parameters.
 */
data object Granted : MapState2.AnalyticsEvent(
    name = "camera_permission_granted"
)
