/*
 * Callback that sets the shared scan mode state to WriteCode when invoked.
 */
package app.reserve.confirm

import androidx.compose.runtime.MutableState

class ResetStateLambda(private val state: MutableState<ScanQrMode>): () -> Unit {
    override fun invoke() {
        state.value = ScanQrMode.WriteCode
    }
}
