/*
 * Hands Koin a no-argument AccountLinkHolder; the singleton object is itself the function, so it
 * can be registered directly as a definition.
 */
package app.di.definitions3

import accounts.AccountLinkHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of `accounts.AccountLinkHolder` (AppServicesModule's `AccountLinkHolderDefinition`).
 */
object AccountLinkHolderDefinition : (Scope, ParametersHolder) -> AccountLinkHolder {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AccountLinkHolder = AccountLinkHolder()
}
