package sources

/**
 * Local store of stops, read and written per stop id.
 */
interface StopLocalSource {

    fun loadStops(stopId: String): Any?

    fun saveStops(stopId: kotlin.String, stops: List<Any?>)
}
