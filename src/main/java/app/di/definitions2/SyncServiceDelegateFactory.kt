/*
 * Creates a SyncServiceDelegate over the RemoteApi bound in the given Koin scope, building a
 * separate delegate on every invoke call.
 */
package app.di.definitions2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** DI factory for [sync.SyncServiceDelegate]. */
internal object SyncServiceDelegateFactory : Function2<Scope, ParametersHolder, sync.SyncServiceDelegate> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): sync.SyncServiceDelegate = sync.SyncServiceDelegate(
        scope.get<remote2.RemoteApi>()
    )
}
