package zones2

import repository.ZoneRepository
import app.auth.UserProfileStore

/** Resolves a zone ID for the session locale. */
class ZoneResolver(
    val session: UserProfileStore,
    val repository: ZoneRepository,
) {
    /**
     * Looks up zone information for [zoneId] in the session locale.
     *
     * @param zoneId identifier of the zone to fetch
     * @return the repository's result for the zone
     */
    suspend fun resolveZone(
        zoneId: String,
    ) = repository.findZone(zoneId, session.fetchLocale())
}
