/*
 * Provides the body of a flow builder as a suspend lambda. It wraps the single zone id into a
 * CompanyZoneId list, so that loadResources is limited to that zone.
 */
package transit.filter

import app.continuations.ErrorMapper
import app.logging.AppLogger
import app.meep.domain.common.state.Resource
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.companyZone.TransportFilterCategory
import app.meep.domain.models.coordinate.Coordinate
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits loading, then the on-demand resources of a single company zone, or a failure.
 */
class VehicleFlowLambda(
    private val useCase: TransitResourceLoader,
    private val zoneId: String,
    private val origin: Coordinate,
    private val destination: Coordinate,
    private val radius: Float,
) : suspend (FlowCollector<Resource<*, *>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Resource<*, *>>) {
        collector.emit(Resource.Loading)
        try {
            val zoneIds = listOf(CompanyZoneId(zoneId))
            // Only OnDemand is requested, unlike ResourceMapLambda, which uses the default
            // category set.
            val categories = setOf(TransportFilterCategory.OnDemand)
            val result = useCase.loadResources(zoneIds, categories, origin, destination, radius)
            collector.emit(result)
        } catch (e: Exception) {
            val error = ErrorMapper.toUnknownError(AppLogger.instance, e, e)
            collector.emit(Resource.Failure(error))
        }
    }
}
