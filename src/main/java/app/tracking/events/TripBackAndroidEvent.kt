/*
 * Stateless analytics event trip_back_android whose instances all compare equal. Its toString,
 * BackAndroid, is the same as OtgBackAndroidEvent's.
 */
package app.tracking.events


class TripBackAndroidEvent : TrackerEvents.AnalyticsEvent(name = "trip_back_android") {
    companion object {
        val TRIP_BACK_ANDROID = TripBackAndroidEvent()
    }

    override fun equals(other: Any?): Boolean = this === other || other is TripBackAndroidEvent

    override fun hashCode(): Int = -1481220969

    override fun toString(): String = "BackAndroid"
}
