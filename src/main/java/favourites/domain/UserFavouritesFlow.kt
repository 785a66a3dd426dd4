/*
 * Wraps a flow of favourites resources so that each value passes through SortingCollector before
 * it reaches the downstream collector. Loading is forwarded, and Failure is rebuilt around the
 * same error. Success data is reordered only when settings.isFavourite is true and is otherwise
 * forwarded as is. Each upstream emission produces exactly one downstream emission, in the same
 * order.
 */
package favourites.domain

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.favourites.JalveNia
import app.meep.domain.models.favourites.UserFavourites
import app.meep.domain.models.transit.StopRoutes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import sorting.StopNumberComparator

internal class UserFavouritesFlow(
    private val source: Flow<Resource<Error, UserFavourites>>,
    private val settings: FavouriteStopState,
) : Flow<Resource<Error, UserFavourites>> {

    /**
     * The source is only collected when this flow is, and each collector gets its own
     * SortingCollector.
     */
    override suspend fun collect(collector: FlowCollector<Resource<Error, UserFavourites>>) {
        val delegate = SortingCollector(collector, settings)
        source.collect(delegate)
    }

    private class SortingCollector(
        private val collector: FlowCollector<Resource<Error, UserFavourites>>,
        private val settings: FavouriteStopState,
    ) : FlowCollector<Resource<Error, UserFavourites>> {

        /**
         * settings.isFavourite is read at every emission rather than captured once, so each value
         * uses its current setting.
         */
        override suspend fun emit(value: Resource<Error, UserFavourites>) {
            val wrapped = when (value) {
                is Resource.Loading -> Resource.Loading
                is Resource.Success -> {
                    Resource.Success(
                        if (settings.isFavourite) value.data.sortedWith(
                            String.CASE_INSENSITIVE_ORDER,
                            StopNumberComparator(String.CASE_INSENSITIVE_ORDER, StopNameSelector, StopNumberSelector),
                        )
                        else value.data
                    )
                }
                is Resource.Failure -> Resource.Failure(value.error)
            }
            collector.emit(wrapped)
        }

        private fun UserFavourites.sortedWith(
            comparator: Comparator<String>,
            stopComparator: Comparator<StopRoutes>,
        ): UserFavourites {
            // Example: short names "b", "A", "c" sort to "A", "b", "c" under
            // CASE_INSENSITIVE_ORDER; sortedWith is stable, so names that are equal ignoring case
            // keep their input order.
            val routes = this.routes.sortedWith(RouteShortNameComparator(comparator))
            val stops = this.stops.sortedWith(stopComparator)
            // OTHER places go last, sorted by name; the rest keep their order.
            val (otherPlaces, vehiclePlaces) = this.places.partition { it.type == JalveNia.Type.OTHER }
            val places = vehiclePlaces + otherPlaces.sortedWith(FavouriteNameComparator(comparator))
            return UserFavourites(routes, stops, places)
        }
    }
}
