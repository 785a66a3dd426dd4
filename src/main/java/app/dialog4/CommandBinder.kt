/*
 * Passes one-shot commands from a view model to a suspending handler for as long as the caller
 * stays composed.
 */
package app.dialog4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope
import viewmodel.BaseViewModel

/**
 * Collector of single side-effects.
 * Handle commands from ViewModel.
 */
@Composable
fun <Command: Any> bindCommands(
    viewModel: BaseViewModel<*, Command>,
    onCommand: suspend CoroutineScope.(Command) -> Unit,
) {
    @Suppress("RedundantSuspendModifier")
    LaunchedEffect(viewModel) {
        // Keyed on viewModel, so passing a different instance cancels this collection and starts a
        // new one.
        viewModel.command.collect {
            onCommand(it)
        }
    }
}
