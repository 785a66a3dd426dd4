/*
 * Stateless inbox composables: each takes data and callbacks and holds no state of its own. The
 * list hands a tapped item to the caller's selection callback, and the detail renders one item's
 * title, subtitle, date and message.
 */
package notifications.inbox

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.meep.domain.models.notifications.NotificationInboxItem
import app.meep.format.DateFormatter
import app.theme.AppTheme
import app.ui.BodyText
import app.ui.CaptionText
import app.ui.HeadlineText
import app.ui.TitleText
import ui.AppCard

/**
 * The inbox's pieces: its top bar, the list and its rows, and one notification open.
 */
object NotificationInboxScreens {

    /** The top bar: [text] as title, with a back button when [flag] is set. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun NotificationsSection(text: String, flag: Boolean, handler: () -> Unit) {
        // The navigation icon slot is always given, but it stays empty unless flag is set.
        TopAppBar(
            title = { TitleText(text) },
            navigationIcon = {
                if (flag) IconButton(onClick = handler) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
            },
        )
    }

    /**
     * While isLoading is true the box is left empty, so no list and no progress indicator is drawn
     * here.
     */
    @Composable
    fun NotificationList(isLoading: Boolean, notifications: List<NotificationInboxItem>, onSelect: (NotificationInboxItem) -> Unit) {
        Box(modifier = Modifier.fillMaxSize()) {
            // The content object is built from the items and the callback and then invoked at once
            // with ().
            if (!isLoading) LoadingListContent(notifications, onSelect)()
        }
    }

    @Composable
    fun NotificationListItem(item: NotificationInboxItem, callback: (NotificationInboxItem) -> Unit) {
        // The card spans the full width; its click and content are objects built from this item,
        // with the click also taking the callback.
        AppCard(
            modifier = Modifier.fillMaxWidth(),
            onClick = SelectItemAction(callback, item),
            content = AppCardContent(item),
        )
    }

    @Composable
    fun NotificationDetail(item: NotificationInboxItem) {
        // The scroll comes before the padding, so the padding sits inside the scrolled content and
        // moves with it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(AppTheme.spacing.medium),
            verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
        ) {
            // A null title shows as an empty headline instead of dropping the line.
            HeadlineText(item.data.title ?: "")
            // Unlike the title, a null subtitle leaves no line at all.
            item.data.subtitle?.let { TitleText(it) }
            // formatShortDate is a DateFormatter extension, in scope only inside with.
            CaptionText(with(DateFormatter) { item.date.formatShortDate() })
            BodyText(item.data.message)
        }
    }
}
