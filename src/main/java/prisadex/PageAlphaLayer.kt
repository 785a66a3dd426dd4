/*
 * Fades each pager item by its distance from the scroll position.
 */
package prisadex

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlin.math.absoluteValue

@OptIn(ExperimentalFoundationApi::class)
internal fun GraphicsLayerScope.PageAlphaLayer(
  pagerState: PagerState,
  pageIndex: Int
) {
  val pageOffset = ((pagerState.currentPage - pageIndex) + pagerState.currentPageOffsetFraction)
  val distance = pageOffset.absoluteValue.coerceIn(0f, 1f)
  // At the centre the alpha is 1. A fraction of 0.3 gives distance 0.3 and alpha 0.85. Any
  // distance of 1 or more gives 0.5.
  alpha = 0.5f + (0.5f * (1f - distance))
}
