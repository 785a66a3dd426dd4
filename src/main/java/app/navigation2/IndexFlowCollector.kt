/*
 * Calls back with the slide for the pager's current page, first on start and again each time that
 * page changes.
 */
package app.navigation2

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import app.meep.actions.OnboardingSlides.Slide
import kotlinx.coroutines.flow.FlowCollector

suspend fun IndexFlowCollector(
    state: PagerState,
    callback: (Slide) -> Unit,
    items: List<Slide>
) {
    // snapshotFlow skips repeated values, and this collect keeps suspending until the calling
    // coroutine is cancelled.
    snapshotFlow { state.currentPage }
        .collect(
            object : FlowCollector<Int> {
                override suspend fun emit(value: Int) {
                    // The page index is used directly, so items needs an entry for every page.
                    callback(items[value])
                }
            }
        )
}
