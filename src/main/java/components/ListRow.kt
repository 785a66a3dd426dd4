/*
 * Lays out one tappable menu row in a Compose Row. Each optional part (icon, subtitle, badge,
 * trailing content) is left out when absent, and the 16dp spacing falls only between the children
 * that are shown.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import app.ui.BodyText
import app.ui.CaptionText
import app.ui.LabelText
import icons.IconResource

/**
 * A menu row (the personal area's entries): the icon at the start, the title over the subtitle in the room left, the badge's
 * count and the trailing content at the end; the whole row takes the click.
 */
@Composable
fun ListRow(
    modifier: Modifier?,
    title: String,
    subtitle: String?,
    badge: Int?,
    icon: IconResource?,
    trailing: (@Composable () -> Unit)?,
    contentDescription: String?,
    onClick: () -> Unit,
) {
    // A null modifier falls back to Modifier. clickable comes before padding, so the whole padded
    // area takes the tap and not only the content; heightIn keeps the row at least 56dp tall.
    Row(
        modifier = (modifier ?: Modifier).fillMaxWidth().heightIn(min = 56.dp)
            .background(LocalAppColors.current.surface, RoundedCornerShape(8.dp)).clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        icon?.let { Icon(it.painter(), contentDescription, Modifier.size(24.dp), tint = LocalAppColors.current.materialColors.primary) }
        // weight(1f) gives the text column all the width that the icon, badge and trailing content
        // leave, which pushes the badge and trailing content to the end.
        Column(Modifier.weight(1f)) {
            BodyText(title, color = LocalAppColors.current.primaryText)
            if (!subtitle.isNullOrBlank()) CaptionText(subtitle, color = LocalAppColors.current.secondaryText)
        }
        // A null, zero or negative badge shows nothing; a badge of 3 shows "3".
        if (badge != null && badge > 0) LabelText(badge.toString(), color = LocalAppColors.current.accent)
        trailing?.invoke()
    }
}
