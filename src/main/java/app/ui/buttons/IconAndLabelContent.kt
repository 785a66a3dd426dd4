package app.ui.buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.ui.ButtonText
import app.ui.SecondaryText
import app.ui.layout.ModifiedSpacer
import icons.IconResource

/**
 * Row content for a text button: optional leading icon, the label text, optional trailing icon,
 * all tinted with iconColor.
 */
@Composable
fun RowScope.IconAndLabelContent(
    leadingIcon: IconResource?,
    variant: ButtonSize,
    label: String?,
    iconColor: Color,
    text: String,
    trailingIcon: IconResource?
) {
    // Icon size follows the variant, 16 for LARGE and 24 for SMALL, and is the same for the
    // leading and trailing icon.
    val iconSize = when (variant) {
        ButtonSize.LARGE -> 16.dp
        ButtonSize.SMALL -> 24.dp
    }
    val iconRes = leadingIcon
    if (iconRes != null) {
        Icon(iconRes.painter(), label, modifier = Modifier.size(iconSize), tint = iconColor)
        // Spacer only when a leading icon exists, so text without icons has no leading gap.
        ModifiedSpacer(AppTheme.spacing.xs.value)
    }
    // LARGE draws ButtonText and SMALL draws SecondaryText; the when covers every ButtonSize.
    when (variant) {
        ButtonSize.LARGE -> ButtonText(text = text, color = iconColor)
        ButtonSize.SMALL -> SecondaryText(text = text, color = iconColor)
    }

    val trailing = trailingIcon
    if (trailing != null) {
        // Spacer sits before the trailing icon, keeping the xs gap between text and icon.
        ModifiedSpacer(AppTheme.spacing.xs.value)
        // Both icons take label as content description, not text.
        Icon(trailing.painter(), label, modifier = Modifier.size(iconSize), tint = iconColor)
    }
}
