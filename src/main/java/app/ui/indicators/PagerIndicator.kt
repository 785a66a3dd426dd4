/*
 * Draws a row of fixed-size round dots that follows a pager, recolouring as its current page
 * changes.
 */
package app.ui.indicators

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/**
 * One dot per pager page; the current page's dot is drawn in [activeColor], the others in [inactiveColor].
 */
@Composable
fun PagerIndicator(
    pagerState: PagerState,
    pageCount: Int,
    modifier: Modifier = Modifier,
    activeColor: Color = AppTheme.colors.materialColors.primary,
    inactiveColor: Color = AppTheme.colors.materialColors.outlineVariant,
) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The dot count comes from pageCount, not the pager, so a currentPage outside 0 until
        // pageCount leaves no dot active, and 0 pages draws nothing.
        repeat(pageCount) { page ->
            val color = if (page == pagerState.currentPage) activeColor else inactiveColor
            // Dots are 8 dp with 8 dp gaps, so three pages take 40 dp.
            Box(Modifier.size(8.dp).background(color, CircleShape))
        }
    }
}
