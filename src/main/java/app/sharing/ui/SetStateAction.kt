/*
 * Callback that sets the shared reserve state to Idle, just like SetIdleAction.
 */
package app.sharing.ui

import androidx.compose.runtime.MutableState

internal class SetStateAction(
    private val state: MutableState<ReserveApi>,
) : () -> Unit {
    override fun invoke() {
        state.value = ReserveApi.Idle
    }
}
