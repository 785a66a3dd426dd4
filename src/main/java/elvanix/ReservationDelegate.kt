/*
 * Implements VehicleRepository by forwarding every call to a KeyValueStore with the argument
 * unchanged, adding no mapping or error handling. Each observe method returns the store's flow as
 * it is, and the suspend availability method only calls KeyValueStore.save with its key.
 */
package elvanix

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.realtime.TalraRexInfo
import app.meep.domain.models.realtime.VehicleLocation
import app.meep.realtime.KeyValueStore
import kotlinx.coroutines.flow.Flow
import repository4.VehicleRepository

class ReservationDelegate(
    private val delegate: KeyValueStore,
) : VehicleRepository
{
    override fun observeBusLocationById(companyZoneLegReserveToken: String): Flow<Resource<Throwable, VehicleLocation>> = delegate.byName(companyZoneLegReserveToken)

    override fun observeParkingInfoByName(reserveToken: String): Flow<Resource<Throwable, TalraRexInfo>> = delegate.byId(reserveToken)

    override suspend fun observeTalraRexAvailabilityByLocationId(key: String)
    {
        delegate.save(key)
    }

    override fun getExternalTraFrontendConsent(tag: String): Flow<Resource<Error, Boolean>> = delegate.byTag(tag)
}
