package app.lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import android.content.res.Configuration

@Composable
fun ConfigurationListenerEffect(onChange: (Configuration) -> Unit) {
    val context = LocalContext.current
    val viewLifecycleOwner = LocalLifecycleOwner.current
    // Keeps the newest listener visible to the observer without restarting the effect.
    val configListener = rememberUpdatedState(onChange)
    // Keyed only on the owner, so a changed context is not picked up until the owner changes.
    DisposableEffect(viewLifecycleOwner) {
        val observer = ConfigurationChangeObserver(context, configListener)
        viewLifecycleOwner.lifecycle.addObserver(observer)
        ConfigurationObserverDisposable(viewLifecycleOwner, observer)
    }
}

/**
 * Executes a callback on onDispose if the keys change. Or the component is removed from the tree.
 */
@Composable
fun OnDisposeEffect(key1: Any?, key2: Any?, block: () -> Unit) {
    // Lifecycle is a key as well, so the block also runs when the lifecycle owner changes.
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    DisposableEffect(key1, key2, lifecycle) {
        CallbackDisposable(block)
    }
}

@Suppress("DuplicatedCode")
@Composable
fun KeyedStartStopEffect(
    vararg keys: Any,
    onStart: () -> Unit,
    onStop: () -> Unit,
    onDispose: () -> Unit,
) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Callbacks are captured when the effect is created. Changed lambdas take effect only when
    // keys or the lifecycle change.
    DisposableEffect(*keys, lifecycle) {
        val observer = StartStopObserver(onStart, onStop)
        lifecycle.addObserver(observer)
        LifecycleRemovalDisposable(lifecycle, observer, onDispose)
    }
}

/**
 * @param block will be called if the composition is coming back from the background state.
 */
@Suppress("DuplicatedCode")
@Composable
fun ResumeEffect(key1: Any? = null, key2: Any? = null, block: () -> Unit) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // The block is captured when the effect is created. A new lambda is used only after key1, key2
    // or the lifecycle changes.
    DisposableEffect(key1, key2, lifecycle) {
        val observer = EventCallbackObserver(block)
        lifecycle.addObserver(observer)
        ObserverRemovalDisposable(lifecycle, observer)
    }
}
