package app.ui.buttons

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import app.ui.layout.ModifiedSpacer
import app.ui.ButtonText
import app.ui.SecondaryText
import icons.IconResource
import material.Icon2
import scopes.TextButtonScope

/**
 * Row content for a text button: optional leading icon, the label text, optional trailing icon,
 * all tinted with textColor.
 */
class IconAndLabelContent(
    val leadingIcon: IconResource?,
    val variant: ButtonSize,
    val label: String,
    val textColor: Long,
    val text: String,
    val trailingIcon: IconResource?
) {
    @Composable
    operator fun invoke(scope: TextButtonScope) {
        val iconRes = leadingIcon
        if (iconRes != null) {
            // Icon size follows the variant, 16 for Primary and 24 for Secondary, and must match
            // the trailing icon's size below.
            val iconModifier = Modifier.size(when (variant) {
                    ButtonSize.Primary -> 16f
                    ButtonSize.Secondary -> 24f
                })
            Icon2.Icon(
                iconRes.painter(), label,
                modifier = iconModifier,
                tint = textColor
            )
            // Spacer only when a leading icon exists, so text without icons has no leading gap.
            ModifiedSpacer(AppTheme.spacing.xs, null)
        }
        // Primary draws ButtonText and Secondary draws SecondaryText; the when covers every
        // ButtonSize.
        when (variant) {
            ButtonSize.Primary -> ButtonText(
                text = text,
                tint = textColor
            )
            ButtonSize.Secondary -> SecondaryText(
                text = text,
                tint = textColor
            )
        }

        val trailing = trailingIcon
        if (trailing != null) {
            // Spacer sits before the trailing icon, keeping the xs gap between text and icon.
            ModifiedSpacer(AppTheme.spacing.xs, null)
            // Both icons take label as content description, not text.
            Icon2.Icon(
                trailing.painter(), label,
                modifier = Modifier.size(when (variant) {
                        ButtonSize.Primary -> 16f
                        ButtonSize.Secondary -> 24f
                    }),
                tint = textColor
            )
        }
    }
}
