/*
 * Wraps page advancing as a plain callback for the pager UI. Forward moves run in the given scope,
 * while finishing calls onFinish directly.
 */
package survey

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Moves to the next page, or finishes the survey when already on the last one
internal class PageAdvanceAction (private val pagerState: PagerState,
                         private val numberOfPages: Int,
                         private val scope: CoroutineScope,
                         private val onFinish: SurveySubmitAction,
                         private val onDoneVisibilityChanged: (Boolean) -> Unit): () -> Unit {
    override fun invoke() {
        // With 3 pages, pages 0 and 1 scroll forward, page 2 finishes, and a currentPage past the
        // last does nothing.
        if (pagerState.currentPage < numberOfPages-1) {
            scope.launch {
                pagerState.scrollToPage(pagerState.currentPage + 1)
                // Done visibility turns true only after the scroll completes.
                onDoneVisibilityChanged(true)
            }
        }
        else if (pagerState.currentPage == numberOfPages-1){
            onFinish()
        }
    }
}
