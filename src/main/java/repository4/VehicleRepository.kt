/*
 * Declares vehicle data access: bus location and parking info stream as Resources with Throwable
 * errors, availability is a one-shot suspending lookup, and a token's consent check streams a
 * Boolean Resource.
 */
package repository4

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.realtime.TalraRexInfo
import app.meep.domain.models.realtime.VehicleLocation
import kotlinx.coroutines.flow.Flow

interface VehicleRepository {
    fun observeBusLocationById(vehicleId: String): Flow<Resource<Throwable, VehicleLocation?>>
    fun observeParkingInfoByName(parkingName: String): Flow<Resource<Throwable, TalraRexInfo?>>
    /**
     * Suspends and returns one untyped result rather than a Flow.
     */
    suspend fun observeTalraRexAvailabilityByLocationId(locationId: String): Any?
    fun getExternalTraFrontendConsent(token: String): Flow<Resource<Error, Boolean>>
}
