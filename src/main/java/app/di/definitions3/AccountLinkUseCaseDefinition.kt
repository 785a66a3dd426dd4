/*
 * Creates an AccountLinkUseCase with no dependencies; scope and parameters go unused, so nothing
 * must be bound before Koin calls it.
 */
package app.di.definitions3

import accounts.AccountLinkUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of `accounts.AccountLinkUseCase` (AppServicesModule's `AccountLinkUseCaseDefinition`).
 */
object AccountLinkUseCaseDefinition : (Scope, ParametersHolder) -> AccountLinkUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AccountLinkUseCase = AccountLinkUseCase()
}
