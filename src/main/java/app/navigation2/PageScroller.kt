package app.navigation2

import androidx.compose.foundation.pager.PagerState
import app.meep.actions.OnboardingSlides.Slide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Moves the onboarding pager to the next slide, reporting the slide it leaves. */
class PageScroller(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val slides: List<Slide>,
    private val onNextSlideClicked: (Slide) -> Unit,
) {
    fun scrollToNextPage() {
        val page = pagerState.currentPage
        onNextSlideClicked(slides[page])
        scope.launch { pagerState.animateScrollToPage(page + 1) }
    }
}
