package lordetra

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay

/**
 * Scrolls to the stored top position after 300 ms, but only when the flag is true and a position
 * is stored; otherwise it returns at once. Cancelling the caller during the delay skips the
 * scroll.
 */
internal suspend fun DelayedSelectionReset(selectionScrolling: State<Boolean>, lastTop: MutableState<Int?>, scroll: ScrollState) {
    if (!selectionScrolling.value) {
        return
    }
    val lastTopValue = lastTop.value ?: return
    delay(300L)
    scroll.animateScrollTo(lastTopValue)
}
