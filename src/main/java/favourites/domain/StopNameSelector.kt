/*
 * Maps a StopRoutes value to the name of its stop.
 */
package favourites.domain

import app.meep.domain.models.transit.StopRoutes

object StopNameSelector : (StopRoutes) -> String {
    override operator fun invoke(stopRoutes: StopRoutes): String {
        return stopRoutes.stop.name
    }
}
