package zones2

import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import app.auth.UserProfileStore
import app.meep.domain.models.companyZone.CompanyZone
import repository.ZoneRepository

/** Loads all zones for the current locale. */
class LoadAllZones(
    val session: UserProfileStore,
    val repository: ZoneRepository,
) {
    /**
     * Loads every zone available in the user's locale.
     *
     * @return resource with all loaded zone details
     */
    suspend fun loadAllZones(): Resource<Error, List<CompanyZone>> {
        // The locale comes from the session on every call, so a changed locale takes effect on the
        // next load.
        val locale = session.fetchLocale()
        return repository.getZonesForCompany(locale)
    }
}
