package app.di.definitions3

import transportzones.ZoneTypeLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of `transportzones.ZoneTypeLoader` (AppServicesModule's `ZoneTypeLoaderDefinition`): built with no dependencies. */
internal object ZoneTypeLoaderDefinition : (Scope, ParametersHolder) -> ZoneTypeLoader {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ZoneTypeLoader = ZoneTypeLoader()
}
