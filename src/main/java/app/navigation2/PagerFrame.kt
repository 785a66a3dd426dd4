/*
 * Hands the slides, the enabled flag and the page index to SlidePager along with every callback,
 * renaming only index to currentPage.
 */
package app.navigation2

import androidx.compose.runtime.Composable
import app.meep.actions.OnboardingSlides.Page
import app.meep.actions.OnboardingSlides.Slide

@Composable
fun PagerFrame(
    items: List<Slide>,
    enabled: Boolean,
    index: Int,
    onPageClick: (Page) -> Unit,
    onPageSelect: (Page) -> Unit,
    onPageFocus: (Page) -> Unit,
    onEmpty: () -> Unit,
    onItemChange: (Page) -> Unit,
    onNavigate: (Page) -> Unit,
    onItemSelected: (Slide) -> Unit
) {
    // No callback is wrapped or reordered here, so each one reaches SlidePager exactly as the
    // caller supplied it.
    SlidePager(
        items = items,
        enabled = enabled,
        currentPage = index,
        onPageClick = onPageClick,
        onPageSelect = onPageSelect,
        onPageFocus = onPageFocus,
        onEmpty = onEmpty,
        onItemChange = onItemChange,
        onNavigate = onNavigate,
        onItemSelected = onItemSelected
    )
}
