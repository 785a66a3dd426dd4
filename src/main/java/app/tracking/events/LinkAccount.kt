package app.tracking.events

/**
 * A parameterless singleton analytics event that carries only its fixed event name.
 */
data object LinkAccount : TrackerEvents.AnalyticsEvent(
    name = "alsa_plus_link_link",
)
