/*
 * Draws the background revealed behind a swiped row: a red rounded box filling the available
 * space, with a delete icon pinned to its end edge and centred vertically.
 */
package app.fares.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

@Composable
fun RowScope.SwipeDismissBoxContent() {
    // The outer 0.5 dp padding insets the red shape before the background is drawn, while the
    // inner theme spacing only keeps the icon away from the red edges.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(0.5.dp)
            .background(Color.Red, RoundedCornerShape(16))
            .padding(AppTheme.LocalAppSpacing.current.s),
    ) {
        Icon(
            AppTheme.LocalAppIcons.current.delete.painter(),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterEnd),
            tint = AppTheme.LocalAppColors.current.contentProminent,
        )
    }
}
