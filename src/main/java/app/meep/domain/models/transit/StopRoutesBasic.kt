package app.meep.domain.models.transit

/**
 * The routes that serve one stop, by the stop's id (the route chips under a stop).
 */
data class StopRoutesBasic(
    val id: String,
    val routes: List<Route>,
)
