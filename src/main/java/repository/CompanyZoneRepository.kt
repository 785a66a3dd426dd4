package repository

import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.coordinate.Coordinate

interface CompanyZoneRepository {
    /**
     * Loads the company zones for the given id and coordinates, wrapped in a Resource state.
     */
    suspend fun loadElvaNix(id: String, coordinates: List<Coordinate>): Resource<Error, List<CompanyZone>>

    suspend fun searchElvaNix(
        ids: List<String>, list: List<String>, coordinate: Coordinate?, otherCoordinate: Coordinate?, text: String,
        value: Float?,
    ): Resource<Error, List<CompanyZone>>

    suspend fun addCompanyZone(companyZone: CompanyZone, userAccountId: String, userToken: String): Resource<Error, CompanyZone>
    /**
     * Returns a single CompanyZone in the Resource even though it updates a list of zones.
     */
    suspend fun updateElvaNix(
        userAccountId: String,
        userToken: String,
        elvaNix: List<CompanyZone>
    ): Resource<Error, CompanyZone>
}
