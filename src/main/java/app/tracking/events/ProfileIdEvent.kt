/*
 * Stateless analytics event profile_id. All instances compare equal and hash alike, and toString
 * returns only Id.
 */
package app.tracking.events


class ProfileIdEvent : TrackerEvents.AnalyticsEvent(name = "profile_id") {
    companion object {
        val PROFILE_ID = ProfileIdEvent()
    }

    override fun equals(other: Any?): Boolean = this === other || other is ProfileIdEvent

    override fun hashCode(): Int = -550764063

    override fun toString(): String = "Id"
}
