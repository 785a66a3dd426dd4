package app.tracking.events

data object OdDestination : MapState2.AnalyticsEvent(
    name = "od_destination",
) {
    /**
     * Drops the Od prefix, so logs show Destination rather than OdDestination.
     */
    override fun toString() = "Destination"
}
