package effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModel
import kotlin.coroutines.CoroutineContext

/**
 * Runs a view model's loads with the screen's lifecycle (written from its caller, selvoro.TransitStopBottomSheet):
 * [onKeys] whenever [keys] change, then [onStart]/[onResume]/[onPause]/[onStop] on those lifecycle events; an
 * exception thrown by one of them goes to [onError] with the effect's coroutine context.
 */
@Composable
fun ViewModelLifecycleEffect(
    keys: Array<out Any?>,
    viewModel: ViewModel,
    onError: (CoroutineContext, Throwable) -> Unit,
    onKeys: () -> Unit,
    onStart: (() -> Unit)?,
    onResume: (() -> Unit)?,
    onPause: (() -> Unit)?,
    onStop: (() -> Unit)?,
) {
    val handleError = rememberUpdatedState(onError)
    LaunchedEffect(viewModel, *keys) {
        runCatching(onKeys).onFailure { handleError.value(coroutineContext, it) }
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    val callbacks = rememberUpdatedState(listOf(onStart, onResume, onPause, onStop))
    DisposableEffect(lifecycleOwner, viewModel, *keys) {
        val observer = LifecycleEventObserver { _, event ->
            val callback = when (event) {
                Lifecycle.Event.ON_START -> callbacks.value[0]
                Lifecycle.Event.ON_RESUME -> callbacks.value[1]
                Lifecycle.Event.ON_PAUSE -> callbacks.value[2]
                Lifecycle.Event.ON_STOP -> callbacks.value[3]
                else -> null
            }
            if (callback != null) runCatching(callback).onFailure { handleError.value(kotlin.coroutines.EmptyCoroutineContext, it) }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}
