package tortaria

import app.meep.reserve.ReserveService

/**
 * Holds the reserve service (the trip detail asks it for invoices) without adding behaviour.
 */
class TortaRiaHolder(
    val service: ReserveService
)
