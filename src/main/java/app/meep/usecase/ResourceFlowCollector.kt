/*
 * Turns one payment-methods request into a sequence of Resource values emitted on a flow.
 */
package app.meep.usecase

import app.continuations.ErrorMapper
import app.logging.AppLogger
import app.meep.domain.common.state.Resource
import kotlinx.coroutines.flow.FlowCollector

class ResourceFlowCollector(val source: StoreHolder, val query: String) {
    suspend operator fun invoke(flow: FlowCollector<Resource<*, *>>) {
        // Loading is emitted before the request, so a collector sees it even when the call fails.
        flow.emit(Resource.Loading)

        try {
            // The query string is passed as the stripeMode argument, and the store's Resource is
            // emitted as is.
            val result = source.store.getPaymentMethods(stripeMode = query)
            flow.emit(result)
        } catch (throwable: Exception) {
            // Any Exception is mapped to an unknown domain error, with the throwable used both as
            // the cause and as the tag.
            val domainError = ErrorMapper.toUnknownError(
                logger = AppLogger,
                t = throwable,
                tag = throwable,
            )

            flow.emit(Resource.Failure(domainError))
        }
    }
}
