package app.di.definitions3

import app.holders2.UserAccountHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of `app.holders2.UserAccountHolder` (AppServicesModule's `UserAccountHolderDefinition`): built with no dependencies. */
internal object UserAccountHolderDefinition : (Scope, ParametersHolder) -> UserAccountHolder {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserAccountHolder = UserAccountHolder()
}
