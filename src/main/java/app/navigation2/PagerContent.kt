/*
 * Places a small spacer above the pager body and gives the body a click action that reports the
 * current slide. It then animates one page forward in the given scope.
 */
package app.navigation2

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import app.meep.actions.OnboardingSlides.Page
import app.meep.actions.OnboardingSlides.Slide
import app.theme.AppTheme
import app.ui.layout.FixedSpacer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun PagerContent(
    items: List<Slide>,
    state: PagerState,
    index: Int,
    onEmpty: () -> Unit,
    onPageSelected: (Page) -> Unit,
    onPageHovered: (Page) -> Unit,
    onItemSelected: (Slide) -> Unit,
    scope: CoroutineScope
) {
    // The height comes from the theme's spacing composition local, so it follows whatever AppTheme
    // provides.
    FixedSpacer(height = AppTheme.LocalAppSpacing.current.xs)
    PagerBody(
        items = items,
        state = state,
        index = index,
        action = {
            // Reports the current slide and moves on, unless the pager is still scrolling
            if (!state.isScrollInProgress) {
                onItemSelected(items[state.currentPage])
                scope.launch {
                    // This is launched because animateScrollToPage suspends. The report above runs
                    // first, so the callback gets the slide that was shown when clicked.
                    state.animateScrollToPage(state.currentPage + 1)
                }
            }
        },
        onEmpty = onEmpty,
        onSelect = onPageSelected,
        onChange = onPageHovered,
    )
}
