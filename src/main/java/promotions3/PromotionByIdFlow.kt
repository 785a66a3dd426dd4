/*
 * Turns a stream of promotion lists into a stream of single-promotion results. The flow is cold,
 * so each collect subscribes to the upstream again. It emits exactly once per upstream list.
 */
package promotions3

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.promotions.Promotion
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits the promotion with the given id from each promotions list, or NotFound when absent.
class PromotionByIdFlow(
    private val promotions: Flow<List<Promotion>>,
    private val promotionId: String
) : Flow<Resource<Error.NotFound, Promotion>> {

    override suspend fun collect(collector: FlowCollector<Resource<Error.NotFound, Promotion>>) {
        promotions.collect { list ->
            val promotion = list.firstOrNull { it.id == promotionId }
            val resource = if (promotion != null) {
                Resource.Success(promotion)
            } else {
                Resource.Failure(Error.NotFound)
            }
            // Emits inside the upstream collect, so the results keep the upstream order and each
            // upstream list waits until the collector has taken its result.
            collector.emit(resource)
        }
    }
}
