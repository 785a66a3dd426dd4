/*
 * Creates a TransactionHistoryRepository from the scope's PaymentMethodApi.
 * SingleDependencyServiceDefinition passes the same API type to PaymentMethodRepositoryImpl.
 */
package app.di.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import remote.api.PaymentMethodApi
import transactions2.TransactionHistoryRepository

val TransactionHistoryRepositoryDefinition: Function2<Scope, ParametersHolder, TransactionHistoryRepository> =
    { scope, params -> TransactionHistoryRepository(scope.get(PaymentMethodApi::class)) }
