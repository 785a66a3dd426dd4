package app.reserve.tickets

import app.meep.reserve.ReserveService

/**
 * Holds the reserve service so it can be passed as one value.
 */
class ReserveApiHolder(
    val reserveApi: ReserveService,
)
