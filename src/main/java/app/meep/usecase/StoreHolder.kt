package app.meep.usecase

import paymentcards.source.PaymentMethodDataSource
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * Only holds a PaymentMethodDataSource for whoever needs it.
 */
class StoreHolder(val store: PaymentMethodDataSource) {
    /** Sends the card's security code to the user ([ResourceFlowCollector]): loading, then the answer. */
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(token: String): Flow<Resource<Error, Unit>> =
        flow { ResourceFlowCollector(this@StoreHolder, token)(this as FlowCollector<Resource<*, *>>) }
}
