/*
 * Binds one item to a selection callback, so calling this action with no arguments passes that
 * item on.
 */
package notifications.inbox

import app.meep.domain.models.notifications.NotificationInboxItem

class SelectItemAction(
    private val callback: (NotificationInboxItem) -> Unit,
    private val item: NotificationInboxItem,
) : () -> Unit {
    override fun invoke() {
        callback(item)
    }
}
