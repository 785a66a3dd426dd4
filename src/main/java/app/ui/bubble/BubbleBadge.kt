/*
 * Wraps a content slot and, for bubble types with an icon, paints that icon into a zero-sized
 * canvas pinned at the top end, so it overflows the content without enlarging the measured box.
 */
package app.ui.bubble

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.dp
import app.meep.common.models.cards.BubbleType
import app.theme.AppTheme

object BubbleBadge {
    val outerPadding = 16.dp

    val innerPadding = 4.dp

    @Composable
    fun BubbleBadgeContent(
        modifier: Modifier = Modifier,
        bubbleType: BubbleType,
        content: @Composable BoxScope.() -> Unit) {

        // NONE maps to null, which skips the canvas entirely.
        val icon = when (bubbleType) {
            BubbleType.FAVORITE -> AppTheme.iconography.favourite
            BubbleType.NONE -> null
            BubbleType.TEMPORARY -> AppTheme.iconography.temporary
            BubbleType.WARNING -> AppTheme.iconography.warning
        }

        // Zero-sized anchor near the top end corner; the icon is drawn past its bounds
        val bubbleModifier = Modifier
            .size(0.dp)
            .offset(x = innerPadding - outerPadding, y = -innerPadding)

        val iconPainter = icon?.painter()

        Box(modifier = modifier.wrapContentSize(),contentAlignment = Alignment.TopStart) {
            // Content is composed first so the icon paints above it.
            content()
            if (iconPainter!= null) {
                // Aligned TopEnd, the zero-size anchor sits at the right edge; the offset of -12
                // dp, -4 dp then makes the 16 dp icon reach 4 dp past the right and top edges.
                Canvas(modifier = bubbleModifier.align(Alignment.TopEnd)) {

                    with(iconPainter) {
                        draw(Size(outerPadding.toPx(), outerPadding.toPx()))
                    }
                }
            }


        }
    }
}
