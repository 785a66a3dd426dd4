/*
 * Wraps one notification's detail screen into an argument-free composable lambda.
 */
package notifications.inbox

import androidx.compose.runtime.Composable
import app.meep.domain.models.notifications.NotificationInboxItem

fun NotificationItemContent(
    item: NotificationInboxItem,
): @Composable () -> Unit = {
    NotificationInboxScreens.NotificationDetail(item)
}
