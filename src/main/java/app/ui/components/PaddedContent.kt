/*
 * Draws the theme's placeholder icon inside 24 dp of padding on every side.
 */
package app.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.LocalIcons

@Composable
internal fun PaddedContent() {
    val modifier = Modifier.padding(24.dp)
    // Color.Unspecified leaves the painter's own colors untinted, and the null description marks
    // the icon as decorative for accessibility.
    Icon(
        painter = LocalIcons.current.placeholder.painter(),
        contentDescription = null,
        modifier = modifier,
        tint = Color.Unspecified,
    )
}
