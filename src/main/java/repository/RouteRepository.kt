/*
 * Declares a suspend data-access contract whose four calls each take an access token and return a
 * Resource holding either an Error or the payload.
 */
package repository

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.MeepResource
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.resource.StopResource

/**
 * Contract for the map resources of a zone (implemented by repository.impl.TransitRepository); every call takes
 * the zone name the profile resolves.
 */
interface RouteRepository {

    /**
     * Results come back as a Set, so equal MeepResource values appear only once; zones, both
     * endpoints and departAt may each be null.
     */
    suspend fun findRoutes(
        accessToken: String,
        zones: List<CompanyZoneId>?,
        origin: Coordinate?,
        destination: Coordinate?,
        departAt: Float?
    ): Resource<Error, Set<MeepResource>>

    /**
     * The payload list is itself nullable, so a Success result may carry null rather than an empty
     * list.
     */
    suspend fun fetchPaymentMethods(accessToken: String, zones: List<CompanyZoneId>): Resource<Error, List<StopResource>?>

    suspend fun updatePaymentMethod(
        accessToken: String,
        companyZoneId: CompanyZoneId,
        resourceId: String,
        refresh: Boolean
    ): Resource<Error, MeepResource>

    suspend fun deletePaymentMethod(accessToken: String, code: String): Resource<Error, MeepResource>
}
