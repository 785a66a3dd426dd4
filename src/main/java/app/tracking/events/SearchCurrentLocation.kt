/*
 * Field-free tracker event "search_current_location"; since equals checks only the type and
 * hashCode is fixed, instances are interchangeable and the companion singleton can be reused.
 */
package app.tracking.events

public class SearchCurrentLocation : Tracker.Event(name = "search_current_location") {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SearchCurrentLocation
    }

    override fun hashCode(): Int = 1016098090

    override fun toString(): String = "CurrentLocation"

    public companion object {
        public val instance: SearchCurrentLocation = SearchCurrentLocation()
    }
}
