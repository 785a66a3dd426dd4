/*
 * Holds one prebuilt composable lambda for an error banner, drawing the reserve icon with the
 * theme's icon tint. Because it lives in an object, that single lambda instance is reused by every
 * caller.
 */
package app.reserve.confirm

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.meep.R
import app.theme.LocalAppColors
import app.theme.LocalAppIcons

object ReserveScreenContentCache {
    val errorBannerContentLambda: @Composable () -> Unit = {
        Icon(
            painter = LocalAppIcons.current.reserveIcon.painter(),
            contentDescription = stringResource(R.string.app_icon),
            tint = LocalAppColors.current.iconTint,
        )
    }
}
