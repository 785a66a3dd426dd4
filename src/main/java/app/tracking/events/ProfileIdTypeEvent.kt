/*
 * Stateless analytics event profile_id_type. All instances compare equal and hash alike, and
 * toString returns only IdType.
 */
package app.tracking.events


class ProfileIdTypeEvent : TrackerEvents.AnalyticsEvent(name = "profile_id_type") {
    companion object {
        val PROFILE_ID_TYPE = ProfileIdTypeEvent()
    }

    override fun equals(other: Any?): Boolean = this === other || other is ProfileIdTypeEvent

    override fun hashCode(): Int = -2083640133

    override fun toString(): String = "IdType"
}
