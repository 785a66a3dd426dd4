/*
 * Builds an AccountHolder for Koin by resolving the UserService from the given scope; any passed
 * parameters are ignored.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import usecases.AccountHolder
import user.UserService

class AccountHolderDefinition : Function2<Scope, ParametersHolder, AccountHolder> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AccountHolder {
        return AccountHolder(
            scope.get<UserService>()
        )
    }
}
