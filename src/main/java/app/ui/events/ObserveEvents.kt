package app.ui.events

import androidx.compose.runtime.Composable
import app.dialog4.bindCommands
import kotlinx.coroutines.CoroutineScope
import viewmodel.BaseViewModel

/** Hands each one-off event of a view model to onEach while the caller is composed (as app.dialog4.bindCommands). */
@Composable
fun <E : Any> ObserveEvents(flow: BaseViewModel<*, E>, onEach: suspend CoroutineScope.(E) -> Unit) {
    bindCommands(flow, onEach)
}
