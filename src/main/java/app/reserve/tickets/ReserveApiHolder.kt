package app.reserve.tickets

import app.meep.domain.models.reserve.ReserveToken
import app.meep.reserve.ReserveService

/**
 * Holds the reserve service so it can be passed as one value.
 */
class ReserveApiHolder(
    val reserveApi: ReserveService,
) {
    /** Drops the locally held reserve of [reserveToken]. */
    operator fun invoke(reserveToken: ReserveToken) = reserveApi.clearReserve(reserveToken.value)
}
