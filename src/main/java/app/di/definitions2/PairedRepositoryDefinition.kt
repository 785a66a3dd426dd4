/*
 * Builds a TransactionHistoryRepositoryImpl from a Registrar typed on TransactionHistory and from
 * the UserProfileStore binding.
 */
package app.di.definitions2

import app.auth.UserProfileStore
import app.meep.transactions.TransactionHistoryRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import registration.Registrar
import app.meep.domain.models.booking.TransactionHistory

object PairedRepositoryDefinition : Function2<Scope, ParametersHolder, TransactionHistoryRepositoryImpl> {
    /**
     * Koin keys bindings by the erased class, so the TransactionHistory type argument does not
     * narrow which Registrar is returned.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = TransactionHistoryRepositoryImpl(
        api = scope.get<Registrar<TransactionHistory>>(),
        tokenProvider = scope.get<UserProfileStore>(),
    )
}
