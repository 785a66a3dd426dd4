package app.di.modules

import app.support.SupportTicketRepository
import remote.api.NotificationApi
import Ul.a_2
import Xl.b_2

/**
 * Despite its name, this builds SupportTicketRepository, which is backed by NotificationApi, not a
 * local store.
 */
object LocalStoreDefinition : (b_2, a_2) -> SupportTicketRepository {
    override fun invoke(scope: b_2, params: a_2): SupportTicketRepository =
        SupportTicketRepository(scope.a<NotificationApi>(null, null, NotificationApi::class))
}
