package app.ui.buttons

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import app.ui.listitem.horizontalPadding
import material.ButtonComposables
import material.Icon2
import res.StringResources

@Composable
fun ColoredTextButton(
    tint: Long = AppTheme.colors.iconTint,
    onClick: () -> Unit
) {
    // Horizontal padding is applied twice, on the button and again on the icon.
    ButtonComposables.TextButton(
        onClick = onClick,
        modifier = Modifier.size(horizontalPadding)
    ) {
        // Tint defaults to the theme icon tint and the description comes from a string resource.
        Icon2.Icon(
            painter = AppTheme.icons.coloredButtonIcon.painter(),
            contentDescription = StringResources.getString(
                2131951754
            ),
            modifier = Modifier.size(horizontalPadding),
            tint = tint
        )
    }
}
