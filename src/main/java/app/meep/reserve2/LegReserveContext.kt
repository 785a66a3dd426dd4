package app.meep.reserve2

import zones2.ZoneApiHolder

/**
 * Groups the status repository and the zone source used by MapStatusLambda.
 */
class LegReserveContext(val repository: LegStatusRepository,
    val tripStatusSource: ZoneApiHolder
)
