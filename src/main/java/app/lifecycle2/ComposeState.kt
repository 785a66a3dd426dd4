/*
 * Collects a StateFlow into Compose State only while the lifecycle is at least a minimum state,
 * and restarts collection each time the lifecycle returns to that state. The short overload starts
 * from the flow's current value, with the local owner's lifecycle and STARTED.
 */
package app.lifecycle2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.lifecycle2.LifecycleOwnerLocal.LocalLifecycleOwner
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@Composable
fun <T> StateFlow<T>.collectAsStateWithLifecycle(): State<T> = collectAsStateWithLifecycle(
  initialValue = value,
  lifecycle = LocalLifecycleOwner.current.lifecycle,
  minActiveState = Lifecycle.State.STARTED,
  context = EmptyCoroutineContext,
)

@Composable
fun <T> StateFlow<T>.collectAsStateWithLifecycle(
  initialValue: T,
  lifecycle: Lifecycle,
  minActiveState: Lifecycle.State,
  context: CoroutineContext,
): State<T> = produceState(initialValue, this, lifecycle, minActiveState, context) {
  // The block is cancelled when the lifecycle falls below minActiveState and relaunched when it
  // returns, and the State keeps its last value meanwhile.
  lifecycle.repeatOnLifecycle(minActiveState) {
    // An empty context collects directly, without switching through withContext.
    if (context == EmptyCoroutineContext) {
      this@collectAsStateWithLifecycle.collect { value = it }
    } else {
      withContext(context) {
        this@collectAsStateWithLifecycle.collect { value = it }
      }
    }
  }
}
