/*
 * Wraps NotificationsSection with its text, flag and handler into an argument-free composable
 * lambda.
 */
package notifications.inbox

import androidx.compose.runtime.Composable

fun NotificationsSectionContent(
    text: String,
    flag: Boolean,
    handler: () -> Unit,
): @Composable () -> Unit = {
    NotificationInboxScreens.NotificationsSection(text, flag, handler)
}
