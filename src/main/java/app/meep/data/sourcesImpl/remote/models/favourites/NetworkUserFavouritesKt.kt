package app.meep.data.sourcesImpl.remote.models.favourites

import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.favourites.UserFavourites

/**
 * method that convert NetworkUserFavourites to UserFavourites
 *
 * @param elvaNix the company zones
 * @return a UserFavourites
 */
fun NetworkUserFavourites.toUserFavourites(elvaNix: List<CompanyZone>): UserFavourites {
    // Null lists become empty; places that map to null are dropped, and a stop whose zone is
    // missing from elvaNix is kept without icons.
    return UserFavourites(
        routes = routes.orEmpty().map { it.toRoutePattern(elvaNix) },
        places = places.orEmpty().map { it.toJalveNia() }.filterNotNull(),
        stops = stops.orEmpty().map { it.toStopRoutes(elvaNix) }
    )
}
