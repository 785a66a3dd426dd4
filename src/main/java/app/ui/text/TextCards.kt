/*
 * Draws a full-width row with a tinted icon beside secondary text, and can wrap that row in the
 * app's card. The icon and colour default to the theme's composition locals, which are read at
 * call time, so callers may leave them out. AppCardWithText passes no colour, so its tint is
 * always the theme default.
 */
package app.ui.text

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import app.theme.LocalAppIconography
import ui.AppCard
import app.ui.SecondaryText

@Composable
fun TextCardContent(
    modifier: Modifier = Modifier,
    text: String,
    painter: Painter = LocalAppIconography.current.cardIcon.painter(),
    color: Color = LocalAppColors.current.contentBase,
) {
    // Start padding is 2dp wider than end and top is 2dp taller than bottom, and spacedBy puts
    // 16dp between the icon and the column.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 26.dp, top = 18.dp, end = 24.dp, bottom = 16.dp ),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null contentDescription makes screen readers skip the icon, so the text alone carries
        // the meaning.
        Icon(painter, tint = color, contentDescription = null)
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            SecondaryText(text)
        }
    }
}

@Composable
fun AppCardWithText(
    text: String,
    modifier: Modifier = Modifier,
    painter: Painter = LocalAppIconography.current.cardIcon.painter(),
) {
    // fillMaxWidth is added after the caller's modifier, so the card stretches across the
    // available width whatever is passed in.
    AppCard(modifier = modifier.fillMaxWidth()) { TextCardContent(text = text, painter = painter) }
}
