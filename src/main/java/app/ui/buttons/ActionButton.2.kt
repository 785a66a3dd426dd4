package app.ui.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import material.ButtonComposables
import material.Icon2
import res.StringResources

/**
 * Caller supplies the modifier; the icon uses the theme's action icon with a string resource
 * description.
 */
@Composable
fun ActionButton(
    modifier: Modifier,
    tint: Long = AppTheme.colors.iconTint,
    onClick: () -> Unit
) {
    ButtonComposables.TextButton(
        onClick = onClick,
        modifier = modifier
    ) {
        // Tint defaults to AppTheme.colors.iconTint when the caller passes none.
        Icon2.Icon(
            painter = AppTheme.icons.actionIcon.painter(),
            contentDescription = StringResources.getString(
                2131951722
            ),
            tint = tint
        )
    }
}
