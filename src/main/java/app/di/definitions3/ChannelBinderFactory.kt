/*
 * Supplies a LogoutHolder to Koin, pulling its dataSource from the calling scope.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import usecases.LogoutHolder

val channelBinderFactory = ChannelBinderFactory()

class ChannelBinderFactory : Function2<Scope, ParametersHolder, LogoutHolder> {
    // scope.get throws if no definition of the parameter's type is registered.
    override fun invoke(scope: Scope, parameters: ParametersHolder): LogoutHolder =
        LogoutHolder(
            dataSource = scope.get(),
        )
}
