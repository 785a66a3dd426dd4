package repository

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.companyZone.CompanyZoneId

/** Company zones of a zone (city), fetched and stored per company id, with the global zones merged in. */
interface ZoneRepository {
    suspend fun getZonesForCompany(companyId: String): Resource<Error, List<CompanyZone>>

    suspend fun loadZonesForRoute(zoneId: String, companyId: String): Resource<Error, List<CompanyZone>>

    suspend fun refreshGlobalZones()

    suspend fun getFilteredZones(companyId: String, zoneIds: List<CompanyZoneId>): Resource<Error, List<CompanyZone>>

    suspend fun findZone(zoneId: String, companyId: String): Resource<Error, CompanyZone>
}
