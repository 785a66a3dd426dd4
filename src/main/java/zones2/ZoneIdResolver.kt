package zones2

import app.auth.UserProfileStore
import app.meep.domain.models.companyZone.CompanyZoneId
import repository.ZoneRepository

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
    suspend fun resolveZoneIds(zoneIds: List<CompanyZoneId>) =
        repository.getFilteredZones(session.fetchLocale(), zoneIds)
}
