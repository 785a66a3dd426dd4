/*
 * Declares a contract for outbound and return ticket state. Each is exposed as a Resource and has
 * its own refresh and clear operations. A summary resource of inbox items completes the contract.
 */
package tickets

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.notifications.NotificationInboxItem
import app.meep.domain.models.profile.ProfileInfo

interface FerryTicketSync {
    val outboundTickets: Resource<Error, List<NotificationInboxItem>?>
    fun refreshOutbound()
    fun clearOutbound(enabled: Boolean)
    val returnTickets: Resource<Error, ProfileInfo?>
    fun refreshReturn()
    fun clearReturn(enabled: Boolean)
    val summary: Resource<Error, List<NotificationInboxItem>>
}
