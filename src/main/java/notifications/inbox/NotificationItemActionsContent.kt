/*
 * Wraps one item's NotificationListItem and its callback into an argument-free composable lambda.
 */
package notifications.inbox

import androidx.compose.runtime.Composable
import app.meep.domain.models.notifications.NotificationInboxItem

fun NotificationItemActionsContent(
    item: NotificationInboxItem,
    callback: (NotificationInboxItem) -> Unit,
): @Composable () -> Unit = {
    NotificationInboxScreens.NotificationListItem(item, callback)
}
