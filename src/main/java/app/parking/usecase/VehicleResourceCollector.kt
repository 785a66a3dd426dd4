/*
 * Runs one vehicle update as a flow step. It emits Loading, then the service's result, or a
 * Failure built from any thrown Exception.
 */
package app.parking.usecase

import app.continuations.ErrorMapper
import app.logging.AppLogger
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.parking.UserVehicle
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<Error, UserVehicle>>.collectVehicleResource(
    holder: VehicleRepositoryHolder,
    id: Long,
    vehicle: UserVehicle
) {
    // Loading is emitted before the update call, so collectors see it first.
    emit(Resource.Loading)
    try {
        val result = holder.repository.updateVehicle(id, vehicle)
        emit(result)
    } catch (e: Exception) {
        // The caught exception is passed as both the error and its tag.
        emit(
            Resource.Failure(
                ErrorMapper.toUnknownError(
                    logger = AppLogger.instance,
                    t = e,
                    tag = e
                )
            )
        )
    }
}
