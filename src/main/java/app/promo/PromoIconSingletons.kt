/*
 * Holds two shared composable icon lambdas, one drawing the Info icon and one the Copy icon, both
 * tinted with the theme's info color and without a content description.
 */
package app.promo

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.theme.AppTheme

internal object PromoIconSingletons {
    val promoSheetLambda: @Composable () -> Unit = {
        Icon(
            painter = AppTheme.LocalAppIcons.current.Info.painter(),
            contentDescription = null,
            tint = AppTheme.LocalAppColors.current.info
        )
    }

    val promoCopyLambda: @Composable () -> Unit = {
        Icon(
            painter = AppTheme.LocalAppIcons.current.Copy.painter(),
            contentDescription = null,
            tint = AppTheme.LocalAppColors.current.info
        )
    }
}
