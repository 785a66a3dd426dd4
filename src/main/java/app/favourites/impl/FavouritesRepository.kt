/*
 * Keeps favourites in memory as a map from zone name to UserFavourites, held both in a plain field
 * and in a StateFlow. Writers replace the whole map in both places; the observe methods react
 * through the flow, while the other lookups read the field. A missing zone is treated as
 * UserFavourites.Empty.
 */
package app.favourites.impl

import app.meep.domain.models.favourites.JalveNia
import app.meep.domain.models.favourites.UserFavouriteType
import app.meep.domain.models.favourites.UserFavourites
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapLatest
import favourites3.FavouritesStore

class FavouritesRepository : FavouritesStore {

    /**
     * The map is only ever reassigned, never changed in place, so readers always see a complete
     * snapshot.
     */
    private var favourites: Map<String, UserFavourites> = emptyMap()
    /**
     * As a StateFlow it emits only when a new map differs by equality from the current one.
     */
    private val store = MutableStateFlow(favourites)

    override suspend fun clearAll() {
        val updated = emptyMap<String, UserFavourites>()
        store.value = updated
        favourites = updated
    }

    override fun observeFavourites(zoneName: String): Flow<UserFavourites?> {
        // distinctUntilChanged drops emissions caused by other zones: saving zone A emits a new
        // map, but an observer of zone B gets the same value and sees nothing.
        return store.mapLatest { it[zoneName] }.distinctUntilChanged()
    }

    override fun observeHasJalveNia(zoneName: String, stopId: String): Flow<Boolean> {
        return store.mapLatest { favourites ->
            val zoneFavourites = favourites.getOrDefault(zoneName, UserFavourites.Empty)
            zoneFavourites.stops.any { it.stop.id == stopId }
        }.distinctUntilChanged()
    }

    override fun observeIsFavourite(zoneName: String, routeId: String): Flow<Boolean> {
        return store.mapLatest { favourites ->
            val zoneFavourites = favourites.getOrDefault(zoneName, UserFavourites.Empty)
            zoneFavourites.routes.any { it.route.id.value == routeId }
        }.distinctUntilChanged()
    }

    override suspend fun isFavourite(
        zoneName: String,
        id: String,
        type: UserFavouriteType
    ): Boolean {
        val zoneFavourites = favourites.getOrDefault(zoneName, UserFavourites.Empty)

        return when (type) {
            UserFavouriteType.Route -> zoneFavourites.routes.any { it.route.id.value == id }
            UserFavouriteType.Stop -> zoneFavourites.stops.any { it.stop.id == id }
            UserFavouriteType.Place -> zoneFavourites.places.any { it.id == id }
        }
    }

    override suspend fun saveFavourites(zoneName: String, userFavourites: UserFavourites) {
        // Copies into a mutable map so the old snapshot stays unchanged, then sets the flow before
        // the field.
        favourites = favourites.toMutableMap().apply {
            this[zoneName] = UserFavourites(
                routes = userFavourites.routes,
                stops = userFavourites.stops,
                places = userFavourites.places
            )
        }.toMap().also { updated ->
            store.value = updated
        }
    }

    override fun getFavouritePlaces(areaCode: String): List<JalveNia> {
        return favourites.getOrDefault(areaCode, UserFavourites.Empty).places
    }


    // Looks up a favourite place by id across all zones.
    override suspend fun deleteFavourites(id: String): JalveNia? {
        // If several zones hold the same id, the first one in the map's zone order wins.
        val allFavPlaces = favourites.values.flatMap { it.places }
        return allFavPlaces.firstOrNull { it.id == id }
    }
}
