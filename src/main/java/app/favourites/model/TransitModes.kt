/*
 * Holds the fixed list of transit modes and a fake favouritable route used as sample data.
 */
package app.favourites.model

import app.meep.domain.models.companyZone.TransportMode
import app.meep.domain.models.transit.fakeRoute

object TransitModes {

        /**
         * Seven modes, kept in this declaration order for anyone iterating them.
         */
        val transportModes = listOf(
            TransportMode.Bus,
            TransportMode.Subway,
            TransportMode.Rail,
            TransportMode.Tram,
            TransportMode.Ferry,
            TransportMode.CableCar,
            TransportMode.Funicular
        )

        val fakeFavouritableRouteUI = FavouritableRouteUI(
            route = fakeRoute,
            patternId = null,
            isFavourite = false
        )

}
