package app.di.definitions3

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.zone.sync.NotificationSyncHolder
import repository2.DataSource

/**
 * Builds a NotificationSyncHolder from repository2.DataSource; the parameters holder is
 * ignored.
 */
internal object NotificationSyncHolderDefinition : Function2<Scope, ParametersHolder, NotificationSyncHolder> {
    /**
     * Null qualifier and null parameters select the unqualified DataSource binding.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): NotificationSyncHolder = NotificationSyncHolder(scope.get<DataSource>())
}
