/*
 * Stateless analytics event otg_back whose toString, Back, is the same as TripBackEvent's. All
 * instances compare equal.
 */
package app.tracking.events


class OtgBackEvent : TrackerEvents.AnalyticsEvent(name = "otg_back") {
    companion object {
        val OTG_BACK = OtgBackEvent()
    }

    override fun equals(other: Any?): Boolean = this === other || other is OtgBackEvent

    override fun hashCode(): Int = 81918030

    override fun toString(): String = "Back"
}
