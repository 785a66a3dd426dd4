/*
 * Stateless analytics event otg_back_android whose instances all compare equal. Its toString,
 * BackAndroid, is the same as TripBackAndroidEvent's, so the two look identical in logs.
 */
package app.tracking.events


class OtgBackAndroidEvent : TrackerEvents.AnalyticsEvent(name = "otg_back_android") {
    companion object {
        val OTG_BACK_ANDROID = OtgBackAndroidEvent()
    }

    override fun equals(other: Any?): Boolean = this === other || other is OtgBackAndroidEvent

    override fun hashCode(): Int = -437026239

    override fun toString(): String = "BackAndroid"
}
