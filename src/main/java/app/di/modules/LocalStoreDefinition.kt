/*
 * Builds a SupportTicketRepository around the NotificationApi resolved from the Koin scope,
 * ignoring params.
 */
package app.di.modules

import app.support.SupportTicketRepository
import remote.api.NotificationApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LocalStoreDefinition : (Scope, ParametersHolder) -> SupportTicketRepository {
    /**
     * Koin throws if no NotificationApi is resolvable.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SupportTicketRepository =
        SupportTicketRepository(scope.get<NotificationApi>())
}
