/*
 * Turns a flow of Boolean resources into a flow of TransactionsHistoryScreenArgs resources.
 * Nothing runs until collect is called; each collect re-collects the source, and
 * AuthorizedFlowCollector maps every element.
 */
package userAccess

import app.flow.Flow
import app.flow.FlowCollector
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.payment.card.TransactionsHistoryScreenArgs

class AuthorizedFlow(
    private val source: Flow<Resource<Error, Boolean>>,
    private val deps: AccessUseCases,
) : Flow<Resource<Error, TransactionsHistoryScreenArgs>> {

    override suspend fun collect(collector: FlowCollector<Resource<Error, TransactionsHistoryScreenArgs>>) {
        source.collect(
            AuthorizedFlowCollector(collector, deps)
        )
    }
}
