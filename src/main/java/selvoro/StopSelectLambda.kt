/*
 * When invoked, reads the current selected stop resource, converts it with toStop and passes the
 * result to the click callback.
 */
package selvoro

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.meep.domain.models.stop.Stop

class StopSelectLambda(
    private val selectedStopState: State<TransitStopBottomSheetState>,
    private val onStopClick:(Stop) -> Unit
): () -> Unit {
    override fun invoke() {
        val selectedStop = selectedStopState.value.resource
        // While no stop resource is selected, an invocation does nothing.
        if (selectedStop != null) {
            val selectedStop = selectedStop.toStop()
            onStopClick?.invoke(selectedStop)
        }
    }
}
