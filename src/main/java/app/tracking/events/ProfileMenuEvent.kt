/*
 * Stateless analytics event menu_profile. All instances compare equal and hash alike, and toString
 * returns only Profile.
 */
package app.tracking.events


class ProfileMenuEvent : TrackerEvents.AnalyticsEvent(name = "menu_profile") {
    companion object {
        val MENU_PROFILE = ProfileMenuEvent()
    }

    override fun equals(other: Any?): Boolean = this === other || other is ProfileMenuEvent

    override fun hashCode(): Int = 826274635

    override fun toString(): String = "Profile"
}
