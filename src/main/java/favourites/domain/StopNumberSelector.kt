/*
 * Returns the stop number from StopRoutes, or an empty string when that number is null.
 */
package favourites.domain

import app.meep.domain.models.transit.StopRoutes

object StopNumberSelector : (StopRoutes) -> String {
    override operator fun invoke(stopRoutes: StopRoutes): String {
        return stopRoutes.stop.stopNumber ?: ""
    }
}
