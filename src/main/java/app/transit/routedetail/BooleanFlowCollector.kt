/*
 * A suspend block that ignores its scope and passes the Compose state's boolean value, read at the
 * moment of the call, to onLoaded.
 */
package app.transit.routedetail

import androidx.compose.runtime.State
import app.routedetail.BackHandlerCallback
import kotlinx.coroutines.CoroutineScope

class BooleanFlowCollector(
    private val onLoaded: BackHandlerCallback,
    private val flowState: State<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        onLoaded(flowState.value)
    }
}
