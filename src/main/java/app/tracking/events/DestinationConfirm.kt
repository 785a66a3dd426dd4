package app.tracking.events

/**
 * Confirm step sharing the od_destination prefix with OdDestination.
 */
data object DestinationConfirm : MapState2.AnalyticsEvent(
    name = "od_destination_confirm",
)
