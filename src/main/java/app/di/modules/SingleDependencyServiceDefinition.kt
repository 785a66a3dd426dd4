/*
 * Creates a PaymentMethodRepositoryImpl from the PaymentMethodApi in the scope.
 * TransactionHistoryRepositoryDefinition resolves the same API type.
 */
package app.di.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import paymentcards.impl.PaymentMethodRepositoryImpl
import remote.api.PaymentMethodApi

val SingleDependencyServiceDefinition: Function2<Scope, ParametersHolder, PaymentMethodRepositoryImpl> =
    { scope, params -> PaymentMethodRepositoryImpl(scope.get(PaymentMethodApi::class)) }
