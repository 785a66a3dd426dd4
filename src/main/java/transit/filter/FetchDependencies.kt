/*
 * Bundles a favourites repository, a route repository and a profile store. VehicleFetchLambda
 * reads the latter two.
 */
package transit.filter

import app.auth.UserProfileStore
import app.favourites.repository.FavouritesRepository
import repository.RouteRepository

class FetchDependencies(
    val zoneCache: FavouritesRepository,
    val vehicleApi: RouteRepository,
    val idProvider: UserProfileStore,
)
