package repository

import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import app.meep.domain.models.MeepResource
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.resource.StopResource

interface CompanyZoneRepository {
    /**
     * Loads the stop resources of the given zones for the owner, wrapped in a Resource state.
     */
    suspend fun loadElvaNix(owner: String, zoneIds: List<CompanyZoneId>?): Resource<Error, List<StopResource>?>

    suspend fun searchElvaNix(
        elvaNix: List<CompanyZone>, zoneIds: List<CompanyZoneId>?, from: Coordinate?, to: Coordinate?, owner: String,
        radius: Float?,
    ): Resource<Error, Set<MeepResource>>

    suspend fun addCompanyZone(zone: CompanyZone, owner: String, label: String): MeepResource
    /**
     * Maps the resources found for a code onto the given zones, one entry per resource.
     */
    suspend fun updateElvaNix(
        owner: String,
        label: String,
        zones: List<CompanyZone>
    ): List<MeepResource?>
}
