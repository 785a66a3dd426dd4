/*
 * Returns a BoxScope content lambda holding a full-size lazy list of inbox items, padded and
 * spaced by the theme's medium spacing. Each row is built by NotificationListItem and gets the
 * same selection callback.
 */
package notifications.inbox

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.meep.domain.models.notifications.NotificationInboxItem
import app.theme.AppTheme

fun LoadingListContent(
    items: List<NotificationInboxItem>,
    callback: (NotificationInboxItem) -> Unit,
): @Composable BoxScope.() -> Unit = {
    val padding = AppTheme.spacing.medium
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(padding),
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium),
    ) {
        // No key is passed, so rows are tracked by their position in the list.
        items(items) { item ->
            NotificationInboxScreens.NotificationListItem(item, callback)
        }
    }
}
