package app.parking.usecase

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the repository result of deleting the vehicle.
 */
class ParkingPollFlow(
    private val holder: ParkingPollHolder,
    private val delayMillis: Long
) {
    /**
     * Emits exactly one value, the raw repository result, with no loading state and no error
     * mapping.
     */
    suspend fun emitTo(collector: FlowCollector<Any?>) {
        val result = holder.repository.deleteVehicle(delayMillis)
        collector.emit(result)
    }
}
