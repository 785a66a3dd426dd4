/*
 * Builds FavouritableStopUI values: an extension flattens a StopRoutes into the UI model with a
 * favourite flag from the caller, and a fixed fake instance serves as sample data.
 */
package app.favourites.model

import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.image.Icon
import app.meep.domain.models.transit.StopRoutes
import app.meep.domain.models.transit.fakeRoute

object FavouritableStopMapper {

    /**
     * Most fields come from the nested stop, but icons and routes come from the StopRoutes itself,
     * and the coordinate is built from the stop's lat and lon.
     */
    fun StopRoutes.toFavouritableStop(isFavourite: Boolean) =
        FavouritableStopUI(
            id = stop.id,
            name = stop.name,
            stopNumber = stop.stopNumber,
            icons = icons,
            routes = routes,
            companyZoneId = stop.companyZoneId,
            coordinate = Coordinate(stop.lat, stop.lon),
            localizedAlerts = stop.localizedAlerts,
            stopAndRouteLocalizedAlerts = stop.stopAndRouteLocalizedAlerts,
            isFavourite = isFavourite
        )

    /**
     * Sample stop with one fake route, no icons or alerts, an empty coordinate and the favourite
     * flag off.
     */
    val fakeFavouritableStopUI = emptyList<Icon>().let { icons ->
        FavouritableStopUI(
            id = "1",
            name = "name",
            stopNumber = null,
            icons = icons,
            routes = listOf(fakeRoute),
            companyZoneId = CompanyZoneId("1"),
            coordinate = Coordinate.empty,
            localizedAlerts = emptyList(),
            stopAndRouteLocalizedAlerts = emptyList(),
            isFavourite = false
        )
    }
}
