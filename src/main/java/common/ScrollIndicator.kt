/*
 * Draws a lazy list's scroll indicator on top of the list, sizing and placing the thumb from the
 * list's layout info each time it draws. The alpha animation and the drawing both read the same
 * LazyListState.
 */
package common

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** Scroll indicator of a lazy list: a thumb (over an optional track) at one side that fades in while the list scrolls. */
fun Modifier.scrollIndicator(
    thickness: Dp,
    cornerRadius: Dp?,
    padding: Dp,
    minItemCount: Int,
    minAlpha: Float,
    maxAlpha: Float,
    fadeInMillis: Int,
    fadeOutMillis: Int,
    fadeOutDelayMillis: Int,
    rightSide: Boolean,
    state: LazyListState,
    reverseLayout: Boolean,
    minThumbHeightPx: Int,
    showTrack: Boolean,
    thumbColor: Color,
    trackColor: Color,
): Modifier = composed {
    // This is read in composition, so a change in scrolling recomposes and retargets the
    // animation: it fades in over fadeInMillis while scrolling, and fades out over fadeOutMillis
    // after fadeOutDelayMillis once scrolling stops.
    val scrolling = state.isScrollInProgress
    val alpha by animateFloatAsState(
        targetValue = if (scrolling) maxAlpha else minAlpha,
        animationSpec = if (scrolling) tween(fadeInMillis) else tween(fadeOutMillis, delayMillis = fadeOutDelayMillis),
        label = "scrollIndicator",
    )
    drawWithContent {
        // The content is drawn first so the track and thumb land on top of the list.
        drawContent()
        val info = state.layoutInfo
        val total = info.totalItemsCount
        val visible = info.visibleItemsInfo
        // Short lists that fit need no indicator.
        if (total <= minItemCount || visible.isEmpty() || alpha == 0f) return@drawWithContent
        val width = thickness.toPx()
        val x = if (rightSide) size.width - padding.toPx() - width else padding.toPx()
        // Each item gets an equal share of the height, whatever its real size. Example: a height
        // of 1000px with 50 items gives 20px each. Ten visible items make a 200px thumb unless
        // minThumbHeightPx is larger. A first visible index of 5 puts the thumb 100px down, or at
        // 1000 - 100 - 200 = 700px with reverseLayout.
        val itemHeight = size.height / total
        val thumbHeight = maxOf(itemHeight * visible.size, minThumbHeightPx.toFloat())
        val offset = itemHeight * visible.first().index
        val top = if (reverseLayout) size.height - offset - thumbHeight else offset
        val radius = CornerRadius(cornerRadius?.toPx() ?: 0f)
        if (showTrack) {
            drawRoundRect(trackColor, Offset(x, 0f), Size(width, size.height), radius, alpha = alpha)
        }
        drawRoundRect(thumbColor, Offset(x, top), Size(width, thumbHeight), radius, alpha = alpha)
    }
}
