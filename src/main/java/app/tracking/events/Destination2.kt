package app.tracking.events

data object Destination2 : MapState2.AnalyticsEvent(
    name = "od_destination",
) {
    /**
     * Drops the 2, so logs show Destination rather than Destination2.
     */
    override fun toString() = "Destination"
}
