package app.tracking.events

/**
 * A parameterless analytics event whose toString drops the prefix and prints just Detail.
 */
data object FavouritesStopsDetail : TrackerEvents.AnalyticsEvent(
    name = "favourites_stops_click",
) {
    override fun toString() = "Detail"
}
