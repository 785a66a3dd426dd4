/*
 * Draws the app card row inside a column: an icon beside a fixed title and an optional caption.
 * Every tint and text color switches to the prominent content color when the card is selected.
 */
package itinerary.ui

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.meep.R
import app.theme.AppTheme
import app.ui.AutoSizeText
import app.ui.CaptionText

internal class AppCardContent(private val selected: Boolean, private val title: String?) {
    @Composable
    fun ColumnScope.invoke() {
        val contentPadding = AppTheme.spacing.s
        Row(
            modifier = Modifier.padding(contentPadding),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.xs),
        ) {
            // The icon is decorative, so it has no content description. When unselected it takes
            // the base icon color, not the base text color.
            Icon(
                painter = AppTheme.icons.appCard.painter(),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = if (selected) AppTheme.colors.contentProminent else AppTheme.colors.iconBase,
            )
            Column {
                val titleColor =
                    if (selected) AppTheme.colors.contentProminent else AppTheme.colors.textBase
                // The heading comes from resources, not from title, so it reads the same on every
                // card.
                AutoSizeText(
                    text = stringResource(R.string.app_card_title),
                    color = titleColor,
                )

                // A null title skips the caption, leaving only the fixed heading.
                title?.let {
                    CaptionText(
                        text = it,
                        color = if (selected) AppTheme.colors.contentProminent else AppTheme.colors.textBase,
                    )
                }
            }
        }
    }
}
