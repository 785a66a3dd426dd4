package app.dialog4

import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope
import viewmodel.BaseViewModel

/** [bindCommands] called on the view model (`viewModel.bindCommands { ... }`). */
@Composable
fun <Command : Any> BaseViewModel<*, Command>.bindCommands(onCommand: suspend CoroutineScope.(Command) -> Unit) =
    bindCommands(this, onCommand)
