package app.booking.ui

import androidx.compose.runtime.MutableState

/**
 * A [Function0] lambda that resets the search bar state to [SearchBarState.Idle] when invoked.
 *
 * @param stateHolder the mutable state of the search bar state.
 */
@Suppress("LambdaClass")
internal class ResetStateLambda(
    private val stateHolder: MutableState<SearchBarState>
) : () -> Unit {
    /**
     * Returning to Idle closes the search bar, as the Idle branch in AnimatedStateLambda draws
     * nothing.
     */
    override fun invoke() {
        stateHolder.value = SearchBarState.Idle
    }
}
