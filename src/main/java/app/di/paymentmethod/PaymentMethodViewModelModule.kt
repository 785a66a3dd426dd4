/*
 * Registers a Koin factory that builds a TransactionsHistoryViewModel from a caller-supplied token
 * and flag plus a container-resolved ZoneCardGateway.
 */
package app.di.paymentmethod

import app.meep.domain.models.paymentmethod.PaymentMethodToken
import app.payment.card.ZoneCardGateway
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import transactions.TransactionsHistoryViewModel

val paymentMethodViewModelModule = module {
    viewModel { params ->
        val paymentMethodToken = params.get<PaymentMethodToken>()
        val gateway = get<ZoneCardGateway>()
        // Parameters are read by type, so callers must pass a PaymentMethodToken and a Boolean.
        val flag = params.get<Boolean>()
        TransactionsHistoryViewModel(paymentMethodToken.value, flag, gateway)
    }
}
