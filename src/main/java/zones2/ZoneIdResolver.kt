package zones2

import app.auth.UserProfileStore
import app.meep.domain.models.companyZone.CompanyZoneId
import repositories.ZoneRepository

/** Resolves a list of zone IDs to their corresponding zones. */
class ZoneIdResolver(
    val session: UserProfileStore,
    val repository: ZoneRepository,
) {
    /**
     * Fetches zones matching [zoneIds] for the current user's locale.
     *
     * @param zoneIds IDs of the zones to resolve
     * @return the repository's result for the zones
     */
    suspend fun resolveZoneIds(zoneIds: List<CompanyZoneId>) = run {
        // The repository takes raw string values, so each CompanyZoneId is unwrapped; an empty
        // list passes through unchanged.
        val ids = zoneIds.map { it.value }
        repository.findZonesByIds(session.fetchLocale(), ids)
    }
}
