/*
 * Callback that returns the shared reserve state to Idle when invoked.
 */
package app.sharing.ui

import androidx.compose.runtime.MutableState

internal class SetIdleAction(
    private val state: MutableState<ReserveApi>,
) : () -> Unit {
    override fun invoke() {
        state.value = ReserveApi.Idle
    }
}
