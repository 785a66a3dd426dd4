/*
 * Creates a PushTokenRegistrar whose only dependency is the NotificationApi resolved from the
 * calling Koin scope.
 */
package app.di.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pushtoken.PushTokenRegistrar
import remote.api.NotificationApi

val SingleStoreDefinition: Function2<Scope, ParametersHolder, PushTokenRegistrar> =
    { scope, params -> PushTokenRegistrar(scope.get(NotificationApi::class)) }
