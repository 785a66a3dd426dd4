/*
 * Holds a composable lambda that draws the theme's reserve icon, tinted with the theme icon color,
 * without a content description.
 */
package renvalix

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.theme.LocalAppColors
import app.theme.LocalAppIconography

val reserveComposable : @Composable () -> Unit = {
    Icon(
        LocalAppIconography.current.reserveIcon.painter(),
        null,
        tint = LocalAppColors.current.iconTint
    )
}
