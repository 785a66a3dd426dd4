package app.lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import app.dialog4.bindCommands
import viewmodel.BaseViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * LifecycleEffect that observes viewmodel commands and manages them based on lifecycle events.
 *
 * Will execute the [block] when the entrypoint ([keys]) is changed.
 * The block will be cancelled when the original entrypoint
 * changes, or the call site leaves the composition.
 * - [onDispose] will be called when this keyed composable is recomposed (with different keys) inside the same parent
 * composable or when the composable leaves composition.
 *
 * @param keys Keys (arguments) that define entry of this effect, when changed,
 * lifecycle effect will be recreated.
 * @param viewModel [BaseViewModel] to bind the commands
 * @param [onCommand] function that handles the bound commands
 * @param [block] new suspend block executed when the lifecycle effect is created/recreated,
 * scope is recreated as well.
 * @param [secondaryBlock] optional suspend block, launched with the same keys when not null.
 * @param [onResume] regular method, executed when the composition is returning from the back state.
 * @param [onPause] regular method, executed when the composition is going to back state.
 * @param [onDispose] regular method executed when the composable leaves the composition.
 */
@Composable
fun <Event, Command : Any> LifecycleCommandEffect(
    vararg keys: Any,
    viewModel: BaseViewModel<Event, Command>,
    onCommand: suspend CoroutineScope.(Command) -> Unit,
    block: suspend CoroutineScope.() -> Unit,
    secondaryBlock: (suspend CoroutineScope.() -> Unit)?,
    onResume: () -> Unit,
    onPause: () -> Unit,
    onDispose: () -> Unit,
) {
    // A new Ref is created on every recomposition, but the DisposableEffect observer keeps the Ref
    // from the composition that created it.
    val resumeFlag = Ref.BooleanRef()
    // The remembered value is always false, so this only resets the flag to false when keys
    // change.
    resumeFlag.element = remember(*keys) { false }

    val lifecycle = LocalLifecycleOwner.current.lifecycle

    // Bound on every recomposition, outside any effect and independent of keys.
    bindCommands(viewModel, onCommand)

    // Restarted, with its scope cancelled, whenever any key changes.
    LaunchedEffect(*keys, block = block)

    // Whether secondaryBlock is null should stay the same across recompositions. Otherwise the
    // effect slots shift and keyed state is recreated.
    if (secondaryBlock != null) {
        LaunchedEffect(*keys, block = secondaryBlock)
    }

    // Lifecycle is a key, so a new owner re-registers the observer. The old observer is removed
    // and onDispose runs first.
    DisposableEffect(*keys, lifecycle) {
        val observer = ResumeFlagObserver(resumeFlag, onResume, onPause)
        lifecycle.addObserver(observer)
        LifecycleObserverDisposable(lifecycle, observer, onDispose)
    }
}
