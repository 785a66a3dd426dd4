/*
 * Creates a new ScopeProvider from the AppConfiguration resolved in the Koin scope; injected
 * parameters are ignored.
 */
package app.di.definitions

import app.settings.AppConfiguration
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val PaymentMethodOption: Function2<Scope, ParametersHolder, ScopeProvider> = { scope: Scope, it: ParametersHolder ->
    ScopeProvider(scope.get<AppConfiguration>())
}
