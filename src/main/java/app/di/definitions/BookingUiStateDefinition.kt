/*
 * Returns bookingUiState() of the scoped AppConfiguration, typed only as Any; injected parameters
 * are ignored.
 */
package app.di.definitions

import app.settings.AppConfiguration
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val BookingUiStateDefinition: Function2<Scope, ParametersHolder, Any> = { scope: Scope, it: ParametersHolder ->
    scope.get<AppConfiguration>()
        .bookingUiState()
}
