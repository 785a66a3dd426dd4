package app.tracking.events

data object OdDestination : TrackerEvents.AnalyticsEvent(
    name = "od_destination",
) {
    /**
     * Drops the Od prefix, so logs show Destination rather than OdDestination.
     */
    override fun toString() = "Destination"
}
