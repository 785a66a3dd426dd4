package repositories

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.companyZone.CompanyZone
import repository.ZoneRepository

/**
 * The company zones of a company (written from its caller, zones2.ZoneApiHolder.zonesStream): the app's
 * repository.ZoneRepository answers them; the locale is the one the caller's lists show.
 */
class ZoneApi(private val zones: ZoneRepository) {
    suspend fun fetchZones(companyId: String, locale: String): Resource<Error, List<CompanyZone>> = zones.getZonesForCompany(companyId)
}
