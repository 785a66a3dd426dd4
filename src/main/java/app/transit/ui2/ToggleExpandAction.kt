package app.transit.ui2

import androidx.compose.runtime.MutableState

/**
 * Toggles `expanded` and then invokes either `onExpandCallback` or `onCollapseCallback` based on
 * the new state.
 */
class ToggleExpandAction(
    private val onExpandCallback: () -> Unit,
    private val onCollapseCallback: () -> Unit,
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The state is flipped before the check, so the callback matches the new value: expanding
        // calls onExpandCallback.
        expanded.value = !expanded.value
        if (expanded.value) onExpandCallback() else onCollapseCallback()
    }
}
