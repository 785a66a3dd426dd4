package app.parking.usecase

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.parking.UserVehicle
import app.continuations.ErrorMapper
import kotlinx.coroutines.flow.FlowCollector
import app.logging.AppLogger

/**
 * Single-shot flow that adds a vehicle through the repository.
 * Emits a loading state, then the repository result, or a mapped failure if the call throws.
 */
class VehicleStatusFlow(
    private val holder: VehicleStatusHolder,
    private val vehicle: UserVehicle
) {
    /**
     * Loading is always emitted first, so collectors see it even when the call fails immediately.
     */
    suspend fun emitTo(collector: FlowCollector<Resource<Error, UserVehicle>>) {
        collector.emit(Resource.Loading)
        try {
            val result = holder.repository.addVehicle(vehicle)
            // Failures returned by the repository are forwarded unchanged; only thrown exceptions
            // reach the mapper below.
            collector.emit(result)
        } catch (e: Exception) {
            // The exception is passed to the mapper twice, once in each argument position.
            val error = ErrorMapper.toUnknownError(AppLogger.instance, e, e)
            collector.emit(Resource.Failure(error))
        }
    }
}
