package app.button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import app.theme.LocalAppSpacing
import icons.IconResource
import app.ui.HeadlineText
import colors.textColorFor
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement

/**
 * A text button with a clickable background and text.
 *
 * @param modifier Modifier for this composable.
 * @param text The text to display.
 * @param iconTop Optional icon; not drawn by this composable.
 * @param argbInner The background color; the text color is derived from it.
 * @param onClick The action to perform when the button is clicked.
 */
@Composable
fun TextButton(
        modifier: Modifier,
        text: String,
        iconTop: IconResource?,
        argbInner: Color,
        onClick: () -> Unit
              )
{
    val dpInc = 16.dp
    val shape = RoundedCornerShape(dpInc)
    // Background is painted with the same shape before clipping, so the rounded corners match the
    // ripple area.
    val clickableModifier = modifier.background(argbInner, shape)
            .clip(shape)
            .clickable(onClick = remember(onClick) { ClickRunner(onClick) })
            .padding(horizontal = LocalAppSpacing.current.horizontal, vertical = LocalAppSpacing.current.vertical)

    // Only the text is laid out in the row; iconTop is never drawn.
    Row(
            modifier = clickableModifier,
            horizontalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.itemSpacing),
            verticalAlignment = Alignment.CenterVertically
       ) {

        // Text color is picked to stay readable on the background color
        HeadlineText(text, color = textColorFor(argbInner.toArgb()))
    }
}
