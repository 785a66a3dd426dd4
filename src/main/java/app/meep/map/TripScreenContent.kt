/*
 * Draws an icon from the app icon set at a fixed 128 by 32 dp, tinted with the theme's inverse
 * content colour. Its contentDescription is null, so accessibility services skip it.
 */
package app.meep.map

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Icon
import app.theme.LocalAppColors
import app.theme.LocalAppIcons

@Composable
private fun ShowScanQrButtonContent() {
    Icon(modifier = Modifier.size(width = 128.dp, height = 32.dp), painter = LocalAppIcons.current.iconPainter.painter(), tint = LocalAppColors.current.contentInverse, contentDescription = null)
}
