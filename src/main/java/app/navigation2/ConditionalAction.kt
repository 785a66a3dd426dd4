package app.navigation2

import androidx.compose.foundation.pager.PagerState

class ConditionalAction(
    private val controller: PagerState,
    private val onFalse: () -> Unit,
    private val onTrue: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Runs onFalse when canScrollForward is false, otherwise onTrue; exactly one of them runs.
        if (!controller.canScrollForward) onFalse() else onTrue()
    }
}
