/*
 * Builds a SettingsHolder whose remoteSource is resolved by type from the Koin scope; runtime
 * parameters are never read.
 */
package di

import zone.SettingsHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SettingsHolderDefinition: Function2<Scope, ParametersHolder, SettingsHolder> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): SettingsHolder {
        return SettingsHolder(
            remoteSource = scope.get(),
        )
    }
}
