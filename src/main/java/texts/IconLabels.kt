/*
 * Two one-line labels that share one layout: a row, centred vertically, with the theme's small
 * spacing between a 24 dp icon and the body text. IconLabel draws a local icon resource tinted
 * with the theme's icon colour. RemoteIconLabel loads its icon from a URL and leaves it untinted.
 */
package texts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.image.RemoteImage
import app.theme.LocalAppColors
import app.theme.LocalAppSpacing
import app.ui.BodyText
import icons.IconResource

/** A line of text led by a 24 dp theme icon. */
@Composable
fun IconLabel(text: String, icon: IconResource) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With a null contentDescription, screen readers announce only the text beside the icon,
        // not the icon.
        Icon(
            painter = icon.painter(),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = LocalAppColors.current.iconTint,
        )
        BodyText(text = text)
    }
}

/** A line of text led by a 24 dp icon loaded from [iconUrl]. */
@Composable
fun RemoteIconLabel(text: String, iconUrl: String) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Same 24 dp size as IconLabel's icon, so both kinds of label line up when stacked.
        RemoteImage(url = iconUrl, modifier = Modifier.size(24.dp))
        BodyText(text = text)
    }
}
