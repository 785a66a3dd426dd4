/*
 * Holds two fixed composable slots that draw 16 dp icons from the app theme. Both slots read the
 * theme's icons and colours when composed.
 */
package app.booking.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/**
 * Icon content composables.
 */
internal object ReserveComposables {
    /**
     * Reads theme composition locals, so it only works inside a composition where AppTheme
     * provides them.
     */
    val titleContent: @Composable () -> Unit = {
        Icon(
            painter = AppTheme.LocalAppIcons.current.titleIcon.painter(),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = AppTheme.LocalAppColors.current.contentBase,
        )
    }

    /**
     * Has the same size, tint and null description as the title icon and differs only in the icon
     * it paints.
     */
    val subtitleContent: @Composable () -> Unit = {
        Icon(
            painter = AppTheme.LocalAppIcons.current.subtitleIcon.painter(),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = AppTheme.LocalAppColors.current.contentBase,
        )
    }
}
