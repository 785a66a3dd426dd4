/*
 * Holds a composable lambda that draws the theme's card icon, tinted with the theme icon color,
 * without a content description.
 */
package app.payment.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.theme.LocalAppColors
import app.theme.LocalAppIconography

val cardComposable : @Composable () -> Unit = {
    Icon(
        LocalAppIconography.current.cardIcon.painter(),
        null,
        tint = LocalAppColors.current.iconTint
    )
}
