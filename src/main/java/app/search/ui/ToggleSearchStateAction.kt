package app.search.ui

import androidx.compose.runtime.MutableState

/**
 * Back action: first press returns to Idle, a press while Idle leaves via onConfirm.
 */
class ToggleSearchStateAction(
    private val onConfirm: () -> Unit,
    private val state: MutableState<SearchState>
) : () -> Unit {
    override fun invoke() {
        // Already idle: leave the screen; otherwise fall back to idle first
        if (state.value is SearchState.Idle) {
            onConfirm()
        } else {
            state.value = SearchState.Idle
        }
    }
}
