/*
 * Collects the vehicle service's stream through a private filtering collector and forwards the
 * first favourite vehicle, or null, on each successful load.
 */
package app.parking.usecase

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.parking.UserVehicle
import kotlinx.coroutines.flow.FlowCollector

/**
 * Observes the user's vehicles and emits the first favourite one, or null, on each successful load.
 */
class FavouriteVehicleFlow(
    private val holder: FavouriteVehicleHolder
) {
    suspend fun emitTo(collector: FlowCollector<UserVehicle?>) {
        val filter = FavouriteVehicleFilter(collector)
        holder.repository.getVehicles().collect(filter)
    }

    private class FavouriteVehicleFilter(
        private val downstream: FlowCollector<UserVehicle?>
    ) : FlowCollector<Resource<Error, List<UserVehicle>>> {
        override suspend fun emit(value: Resource<Error, List<UserVehicle>>) {
            // Loading and failure values are dropped, so downstream sees only successful loads.
            if (value is Resource.Success) {
                // Takes the first match in list order; with no match or an empty list, null is
                // emitted.
                val favourite = value.data.firstOrNull { it.favourite }
                downstream.emit(favourite)
            }
        }
    }
}
