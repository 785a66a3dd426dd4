package app.ui.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.LocalAppColors
import app.theme.LocalAppIcons

/**
 * Icon action button tinted with the primary color of the app's color scheme.
 *
 * @param modifier modifier for the underlying [IconButton]
 * @param onClick  callback when the icon is tapped
 */
@Composable
public fun TextActionButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    val tint = LocalAppColors.current.colorScheme.primary
    // The description comes from a string resource, so screen readers announce a localized label.
    IconButton(
        modifier = modifier,
        onClick = onClick,
        contentColor = tint,
        icon = LocalAppIcons.current.action,
        label = stringResource(2131951719)
    )
}
