/*
 * Returns a ColumnScope content lambda that lays out one inbox card: an unread badge when needed,
 * beside a column whose first row holds the title and a short date and whose second line holds the
 * message. The item's opened flag decides both whether the badge shows and which title style is
 * used, so an unread card is marked twice.
 */
package notifications.inbox

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Badge
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.meep.domain.models.notifications.NotificationInboxItem
import app.theme.AppTheme
import app.ui.CaptionText
import app.ui.HeadlineText
import app.ui.TitleText
import app.meep.format.DateFormatter

fun AppCardContent(
    item: NotificationInboxItem,
): @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppTheme.spacing.medium),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
    ) {
        // Unread notifications get a badge in front of the text
        if (!item.opened) {
            Badge(
                modifier = Modifier.padding(top = AppTheme.spacing.small),
                containerColor = AppTheme.colors.material.primary,
            )
        }

        Column(
            verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.extraSmall),
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium),
            ) {
                // A null title becomes an empty string, so the title slot keeps its weighted width
                // and the date stays in place.
                val title = item.data.title ?: ""
                if (!item.opened) {
                    // Unread titles use the headline style in the prominent text color; weight(1f)
                    // gives the title the row's spare width and pushes the date to the end.
                    HeadlineText(
                        text = title,
                        modifier = Modifier.weight(1f),
                        color = AppTheme.colors.textProminent,
                    )
                } else {
                    TitleText(
                        text = title,
                        modifier = Modifier.weight(1f),
                    )
                }

                CaptionText(with(DateFormatter) { item.date.formatShortDate() })
            }

            CaptionText(item.data.message, maxLines = 2)
        }
    }
}
