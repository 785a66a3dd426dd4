package app.di.definitions3

import transportzones.ZoneListHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of `transportzones.ZoneListHolder` (AppServicesModule's `ZoneListHolderDefinition`): built with no dependencies. */
internal object ZoneListHolderDefinition : (Scope, ParametersHolder) -> ZoneListHolder {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ZoneListHolder = ZoneListHolder()
}
