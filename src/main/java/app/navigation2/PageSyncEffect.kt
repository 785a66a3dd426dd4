package app.navigation2

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import app.meep.actions.OnboardingSlides.Slide

/** Reports the current slide when the pager's page differs from the last reported one. */
class PageSyncEffect(
    val pagerState: PagerState,
    val onPageSelected: (Slide) -> Unit,
    val slides: List<Slide>,
    val pageIndexState: MutableIntState
) : suspend () -> Unit {
    /**
     * Both the check and the update read the current page, so a later call for the same page
     * reports nothing.
     */
    override suspend fun invoke() {
        val currentPage = pagerState.currentPage
        // Reports only on change, so ending a drag on the page it began from stays silent.
        if (currentPage != pageIndexState.intValue) {
            onPageSelected(slides[pagerState.currentPage])
            pageIndexState.intValue = pagerState.currentPage
        }
    }
}
