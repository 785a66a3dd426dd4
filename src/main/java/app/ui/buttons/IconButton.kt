/*
 * Calls another IconButton overload with the theme's action icon, the material background color as
 * the container, and a label read from a string resource. The button is disabled unless enabled is
 * passed as true.
 */
package app.ui.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import androidx.compose.ui.res.stringResource

@Composable
fun IconButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    onClick: () -> Unit
) {
    val colors = AppTheme.colors
    val materialColors = colors.materialColors
    val icon = AppTheme.icons.actionIcon
    IconButton(
        modifier = modifier,
        onClick = onClick,
        containerColor = materialColors.background,
        icon = icon,
        label = stringResource(
            2131951722
        ),
        enabled = enabled
    )
}
