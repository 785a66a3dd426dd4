package app.di.definitions3

import app.holders2.LocaleHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of `app.holders2.LocaleHolder` (AppServicesModule's `LocaleHolderDefinition`): built with no dependencies. */
internal object LocaleHolderDefinition : (Scope, ParametersHolder) -> LocaleHolder {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LocaleHolder = LocaleHolder()
}
