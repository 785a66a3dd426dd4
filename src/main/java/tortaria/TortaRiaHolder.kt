package tortaria

import app.meep.reserve.ReserveService

/**
 * Holds the reserve service without exposing it or adding behaviour.
 */
class TortaRiaHolder(
    private val service: ReserveService
)
