/*
 * Backs ZoneCardFlowDependencies.getPacks. It emits Loading, then the PACK-type products, or a
 * Failure if any step throws.
 */
package zonecard.flow

import app.continuations.ErrorMapper
import app.logging.AppLogger
import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import app.meep.domain.models.paymentmethod.ZoneCardProduct
import app.meep.domain.models.paymentmethod.ZoneCardProductType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that emits the ZoneCard pack products.
 */
class ZoneCardPackFlowCollector(
    private val dependencies: ZoneCardFlowDependencies,
) {
    suspend fun collect(collector: FlowCollector<Resource<Error, List<ZoneCardProduct>>>) {
        collector.emit(Resource.Loading)

        try {
            // This result is sent as the token below, so it must be fetched before the products
            // call.
            val locale = dependencies.companyZoneRepo.fetchLocale()

            val response = dependencies.zoneCardRepo.getZoneCardProducts(
                token = locale,
                zoneCardProductType = ZoneCardProductType.PACK,
            )

            // The repository's Resource is emitted as it is, so its own Failure reaches the
            // collector unchanged.
            collector.emit(response)
        } catch (exception: Exception) {
            collector.emit(Resource.Failure(ErrorMapper.toUnknownError(AppLogger, exception, exception)))
        }
    }
}
