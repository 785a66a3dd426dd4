/*
 * Provides a FerryTicketSync whose refresh and clear calls do nothing and whose three properties
 * always report success, with empty lists for outbound tickets and summary and null for return
 * tickets.
 */
package fakes

import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import app.meep.domain.models.notifications.NotificationInboxItem
import app.meep.domain.models.profile.ProfileInfo
import tickets.FerryTicketSync

/**
 * Keeps no state, so every read of a property builds a new Success value.
 */
class StubActions : FerryTicketSync {
    override fun refreshOutbound() {}
    override fun clearOutbound(enabled: Boolean) {}
    override val outboundTickets: Resource<Error, List<NotificationInboxItem>?>
        get() = Resource.Success(emptyList())

    override fun refreshReturn() {}
    override fun clearReturn(enabled: Boolean) {}
    override val returnTickets: Resource<Error, ProfileInfo?>
        get() = Resource.Success(null)

    override val summary: Resource<Error, List<NotificationInboxItem>>
        get() = Resource.Success(emptyList())
}
