/*
 * An analytics event carrying one stop name, which is passed to EventParameters.create.
 */
package app.tracking.events

data class FavouritesStopsDelete(
    val stopName: String
) : TrackerEvents.AnalyticsEvent(
    name = "favourites_stops_delete",
    EventParameters.create(stopName, "stopName", "stop_name", stopName),
) {
    /**
     * Drops the FavouritesStops prefix, so logs show Delete(stopName=...).
     */
    override fun toString() = "Delete(stopName=$stopName)"
}
