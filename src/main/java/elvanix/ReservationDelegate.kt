package elvanix

import app.flow.Flow
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.realtime.TalraRexInfo
import app.meep.domain.models.realtime.VehicleLocation
import Z6.KeyValueStore
import repository4.VehicleRepository

/**
 * Forwards every VehicleRepository call to the wrapped KeyValueStore without changing arguments or
 * results.
 */
class ReservationDelegate(
    private val delegate: KeyValueStore,
) : VehicleRepository
{
    // The returned flow is the delegate's own flow, so its emissions and errors reach callers
    // unchanged.
    override fun byName(companyZoneLegReserveToken: String): Flow<Resource<Throwable, VehicleLocation>> = delegate.byName(companyZoneLegReserveToken)

    override fun byId(reserveToken: String): Flow<Resource<Throwable, TalraRexInfo>> = delegate.byId(reserveToken)

    override suspend fun save(key: String)
    {
        delegate.save(key)
    }

    override fun byTag(tag: String): Flow<Resource<Error, Boolean>> = delegate.byTag(tag)
}
