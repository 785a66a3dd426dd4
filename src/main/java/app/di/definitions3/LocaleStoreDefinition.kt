/*
 * Supplies a SettingsHolder built around the UserService resolved from the Koin scope; each call
 * returns a freshly constructed holder.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import user.UserService
import usecases.SettingsHolder

internal object LocaleStoreDefinition : Function2<Scope, ParametersHolder, SettingsHolder> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): SettingsHolder {
        return SettingsHolder(scope.get<UserService>())
    }
}
