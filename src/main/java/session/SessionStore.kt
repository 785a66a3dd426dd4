package session

import app.auth.UserProfileStore

/**
 * The session's view of the zone the user is in: [zoneSource] answers the current zone's id.
 */
class SessionStore(zones: UserProfileStore) {
    val zoneSource = ZoneSource(zones)

    class ZoneSource(private val zones: UserProfileStore) {
        fun zoneId(): String = zones.getLocale()
    }
}
