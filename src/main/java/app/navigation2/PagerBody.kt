/*
 * Renames the pager callbacks for SlideHost (action to onClick, onSelect to onPageSelected,
 * onChange to onPageHovered) and forwards everything else unchanged.
 */
package app.navigation2

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import app.meep.actions.OnboardingSlides.Page
import app.meep.actions.OnboardingSlides.Slide

@Composable
fun PagerBody(
    items: List<Slide>,
    state: PagerState,
    index: Int,
    action: () -> Unit,
    onEmpty: () -> Unit,
    onSelect: (Page) -> Unit,
    onChange: (Page) -> Unit,
) {
    SlideHost(
        index = index,
        items = items,
        state = state,
        onEmpty = onEmpty,
        onClick = action,
        onPageSelected = onSelect,
        onPageHovered = onChange,
    )
}
