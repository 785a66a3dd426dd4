/*
 * Re-emits the repository's vehicle-favourite flow for one stop into the given collector, and
 * suspends until that flow completes.
 */
package favourites.domain

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class FavouriteAddLambda(
    private val holder: FavouriteHolder,
    private val stopNumber: String
) {
    suspend fun invoke(scope: FlowCollector<Any?>, stopId: Any?) {
        // stopId must be a String; otherwise the cast throws.
        val result = holder.repository.observeVehicleIsFavourite(stopId as String, stopNumber)
        scope.emitAll(result)
    }
}
