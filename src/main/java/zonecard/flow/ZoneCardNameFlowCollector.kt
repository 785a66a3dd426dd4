/*
 * Emits Loading, then the product result loaded with the value fetched from companyZoneRepo. Any
 * thrown Exception becomes an unknown-error Failure.
 */
package zonecard.flow

import app.continuations.ErrorMapper
import app.logging.AppLogger
import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that loads the ZoneCard name and emits it.
 */
class ZoneCardNameFlowCollector(
    private val dependencies: ZoneCardNameDependencies,
) {
    suspend fun collect(collector: FlowCollector<Resource<Error, String>>) {
        collector.emit(Resource.Loading)

        try {
            val locale = dependencies.companyZoneRepo.fetchLocale()

            val response = dependencies.zoneCardRepo.loadZoneCardProduct(locale)

            collector.emit(response)
        } catch (exception: Exception) {
            // Catching here ends the flow with a Failure instead of throwing into the collector.
            collector.emit(Resource.Failure(ErrorMapper.toUnknownError(AppLogger, exception, exception)))
        }
    }
}
