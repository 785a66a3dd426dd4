/*
 * Draws a Material3 text button that holds one icon from the theme. The button and the icon are
 * both sized to HorizontalPadding, and the icon is tinted with tint, which defaults to the theme's
 * icon tint.
 */
package app.ui.buttons

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import app.ui.listitem.HorizontalPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.TextButton
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

@Composable
fun ColoredTextButton(
    tint: Color = AppTheme.colors.iconTint,
    onClick: () -> Unit
) {
    TextButton(
        onClick = onClick,
        modifier = Modifier.size(HorizontalPadding)
    ) {
        // The content description is read from a string resource.
        Icon(
            painter = AppTheme.icons.coloredButtonIcon.painter(),
            contentDescription = stringResource(
                2131951754
            ),
            modifier = Modifier.size(HorizontalPadding),
            tint = tint
        )
    }
}
