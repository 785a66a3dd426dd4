package app.di.definitions3

import app.holders2.DeviceHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition of `app.holders2.DeviceHolder` (AppServicesModule's `DeviceHolderDefinition`): built with no dependencies. */
internal object DeviceHolderDefinition : (Scope, ParametersHolder) -> DeviceHolder {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeviceHolder = DeviceHolder()
}
