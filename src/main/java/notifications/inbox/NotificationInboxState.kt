package notifications.inbox

import app.meep.domain.common.state.Error
import app.meep.domain.models.notifications.NotificationInboxItem

/**
 * The inbox screen's state: the notifications, the one open (if any), and the load's progress or
 * error.
 */
data class NotificationInboxState(
    val isLoading: Boolean = true,
    val notifications: List<NotificationInboxItem> = emptyList(),
    val selectedNotification: NotificationInboxItem? = null,
    val error: Error? = null,
)

/** Closes the open notification, back to the list. */
object ClearSelectionState : (NotificationInboxState) -> NotificationInboxState {
    override fun invoke(state: NotificationInboxState) = state.copy(selectedNotification = null)
}
