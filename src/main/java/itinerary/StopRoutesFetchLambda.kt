package itinerary

/**
 * Suspend call that queries [StopRoutesDependencies.stopsApi] with the given locale and the captured stop id.
 */
class StopRoutesFetchLambda(
    private val loader: StopRoutesDependencies,
    private val stopId: String
) {
    /**
     * The locale comes per call; the stop id is fixed when the instance is built.
     */
    suspend fun invoke(language: String) = loader.stopsApi.cancelBooking(language, stopId)
}
