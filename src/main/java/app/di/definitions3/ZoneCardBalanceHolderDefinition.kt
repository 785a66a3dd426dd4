package app.di.definitions3

import cards.ZoneCardBalanceHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of `cards.ZoneCardBalanceHolder` (AppServicesModule's `ZoneCardBalanceHolderDefinition`): built with no dependencies. */
internal object ZoneCardBalanceHolderDefinition : (Scope, ParametersHolder) -> ZoneCardBalanceHolder {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ZoneCardBalanceHolder = ZoneCardBalanceHolder()
}
