/*
 * Holds the tinted ticket icon used as the content of the info button in the packs list title row.
 */
package app.meep.zonecard

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.theme.AppTheme

object ZoneCardComposables {

    val toolbarContent: @Composable () -> Unit = {
        Icon(
            painter = AppTheme.icons.ticket.painter(),
            contentDescription = null,
            tint = AppTheme.colors.materialColors.primary
        )
    }
}
