package app.tracking.events

/**
 * Confirm step sharing the od_destination prefix with OdDestination.
 */
data object DestinationConfirm : TrackerEvents.AnalyticsEvent(
    name = "od_destination_confirm",
)
