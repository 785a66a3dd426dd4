/*
 * Jumps a lazy list straight to item delayMs, without animation.
 */
package veldador

import dimens.DimenConverter

suspend fun scrollDelay(
    delayMs: Int,
    scrollableState: androidx.compose.foundation.lazy.LazyListState
) {
    // A negative index means no target, and the list stays where it is.
    if (delayMs >= 0) {
        scrollableState.scrollToItem(delayMs, DimenConverter.toPx(-40))
    }
}
