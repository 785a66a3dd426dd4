/*
 * Builds a TripSyncHolder from repository2.DataSource; the parameters holder is ignored.
 */
package app.di.definitions3

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.zone.sync.TripSyncHolder
import repository2.DataSource

internal object TripSyncHolderDefinition : Function2<Scope, ParametersHolder, TripSyncHolder> {
    /**
     * The import decides which DataSource type this lookup asks for.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TripSyncHolder = TripSyncHolder(scope.get<DataSource>())
}
