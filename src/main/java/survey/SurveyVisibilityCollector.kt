/*
 * Reports false for the current page when collection starts and again on each page change,
 * suspending until cancelled.
 */
package survey

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow

suspend fun SurveyVisibilityCollector(pagerState: PagerState, onDoneVisibilityChanged: (Boolean) -> Unit) {
    with(pagerState) { snapshotFlow { currentPage }.collect{ onDoneVisibilityChanged(false)}
    }
}
