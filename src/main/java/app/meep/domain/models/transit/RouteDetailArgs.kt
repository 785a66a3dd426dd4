/*
 * Bundles the arguments that select a route and, optionally, a pattern and stop time, plus display
 * flags; only the route id is required.
 */
package app.meep.domain.models.transit

import java.io.Serializable

data class RouteDetailArgs(
    val routeId: RouteId,
    val patternId: String? = null,
    val selectedStopTimeInfo: StopTimeInfo? = null,
    val bookingActive: Boolean = false,
    val showBuyTicket: Boolean = false,
    val showMorePatterns: Boolean = false,
) : Serializable {
    companion object {
        /**
         * Instance with a blank id and every default.
         */
        val EMPTY = RouteDetailArgs(RouteId(""))
    }
}
