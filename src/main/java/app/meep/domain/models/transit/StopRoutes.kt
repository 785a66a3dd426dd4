package app.meep.domain.models.transit

import app.meep.domain.models.image.Icon
import app.meep.domain.models.stop.Stop

/**
 * A stop with the icons of its company zone and the routes that serve it (a favourite stop, a stop resource).
 */
data class StopRoutes(
    val stop: Stop,
    val icons: List<Icon>,
    val routes: List<Route>,
)
