package app.di.modules

import Ul.ParametersHolder
import Xl.Scope
import pushtoken.PushTokenRegistrar
import remote.api.NotificationApi

/**
 * Push token registrar depends only on NotificationApi resolved from this scope.
 */
val SingleStoreDefinition: Function2<Scope, ParametersHolder, PushTokenRegistrar> =
    { scope, params -> PushTokenRegistrar(scope.a(null, null, NotificationApi::class)) }
