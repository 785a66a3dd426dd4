/*
 * Stateless analytics event menu_profile_login. Every instance equals the shared
 * MENU_PROFILE_LOGIN, and a constant hashCode keeps hashing consistent with that.
 */
package app.tracking.events


class ProfileLogInEvent : TrackerEvents.AnalyticsEvent(name = "menu_profile_login") {
    companion object {
        val MENU_PROFILE_LOGIN = ProfileLogInEvent()
    }

    override fun equals(other: Any?): Boolean = this === other || other is ProfileLogInEvent

    override fun hashCode(): Int = -333553922

    override fun toString(): String = "ProfileLogIn"
}
