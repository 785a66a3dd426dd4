/*
 * Turns an absolute target into a relative, spring-animated ScrollState scroll.
 */
package veldador

import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.runtime.MutableIntState

// Animates the scroll position to layoutInfo's value minus half of scrollY.
suspend fun scrollToCenter(
    scrollableState: ScrollState,
    scrollY: Int,
    layoutInfo: MutableIntState
) {
    // For example, with layoutInfo 500, scrollY 200 and scroll value 150, the target is 400 and
    // the delta is 250; an odd scrollY such as 201 halves to 100.
    val targetDayIndex = layoutInfo.intValue - scrollY / 2
    val dayIndex = targetDayIndex - scrollableState.value
    scrollableState.animateScrollBy(
        dayIndex.toFloat(),
        SpringSpec()
    )
}
