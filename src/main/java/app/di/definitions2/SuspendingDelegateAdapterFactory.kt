/*
 * Wraps the scope's ReserveApi in a new SuspendingDelegateAdapter on each invoke, failing through
 * Koin's lookup if no ReserveApi is bound.
 */
package app.di.definitions2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** DI factory for [app.sync.bridge.SuspendingDelegateAdapter]. */
internal object SuspendingDelegateAdapterFactory : Function2<Scope, ParametersHolder, repository2.DataSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): app.sync.bridge.SuspendingDelegateAdapter = app.sync.bridge.SuspendingDelegateAdapter(
        scope.get<api.contracts.ReserveApi>()
    )
}
