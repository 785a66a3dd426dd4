/*
 * Stateless analytics event trip_back whose toString, Back, is the same as OtgBackEvent's. All
 * instances compare equal.
 */
package app.tracking.events


class TripBackEvent : TrackerEvents.AnalyticsEvent(name = "trip_back") {
    companion object {
        val TRIP_BACK = TripBackEvent()
    }

    override fun equals(other: Any?): Boolean = this === other || other is TripBackEvent

    override fun hashCode(): Int = -1774292296

    override fun toString(): String = "Back"
}
