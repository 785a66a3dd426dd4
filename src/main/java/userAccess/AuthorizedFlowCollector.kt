/*
 * Maps each Boolean resource from the source into a TransactionsHistoryScreenArgs resource and
 * emits exactly one result downstream per input. Loading and Failure pass through; Success(true)
 * calls getPaymentCard, and Success(false) becomes Error.NotFound.
 */
package userAccess

import app.flow.FlowCollector
import app.logging.AppLogger
import app.continuations.ErrorMapper
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.payment.card.TransactionsHistoryScreenArgs

class AuthorizedFlowCollector(
    private val collector: FlowCollector<Resource<Error, TransactionsHistoryScreenArgs>>,
    private val access: AccessUseCases,
) : FlowCollector<Resource<Error, Boolean>>
{
    override suspend fun emit(value: Resource<Error, Boolean>)
    {
        val result: Resource<Error, TransactionsHistoryScreenArgs> = try {
            when (value) {
                is Resource.Loading -> Resource.Loading
                is Resource.Failure -> Resource.Failure(value.error)
                is Resource.Success -> {
                    val isAuthenticated = value.data
                    if (isAuthenticated) {
                        access.resourceMapper.getPaymentCard()
                    } else {
                        Resource.Failure(Error.NotFound)
                    }
                }
            }
        } catch (e: Exception) {
            // An exception from getPaymentCard is converted by ErrorMapper.toUnknownError into a
            // Failure, so it is emitted rather than thrown.
            Resource.Failure(ErrorMapper.toUnknownError(AppLogger.instance, e, e))
        }
        // This emit is outside the try, so exceptions thrown by the downstream collector propagate
        // instead of being converted.
        collector.emit(result)
    }
}
