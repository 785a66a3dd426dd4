package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import java.util.Stack

/**
 * Base of the screens' view models: a state flow [S] for the screen, a flow of one-off commands [C]
 * and a coroutine scope for IO work that ends with the view model.
 */
abstract class BaseViewModel<S, C>(initialState: S) : ViewModel() {

    val _state: MutableStateFlow<S> = MutableStateFlow(initialState)

    val state: StateFlow<S> = _state.asStateFlow()

    val currentState: S
        get() = _state.value

    val _command: MutableSharedFlow<C> = MutableSharedFlow()

    val command: SharedFlow<C> = _command.asSharedFlow()

    val ioCoroutineScope: CoroutineScope = viewModelScope + Dispatchers.IO

    fun updateState(reducer: (S) -> S) {
        _state.update(reducer)
    }

    fun emitState(state: S) {
        _state.value = state
    }

    fun emitCommand(command: C) {
        viewModelScope.launch { _command.emit(command) }
    }

    private val stateStack = Stack<S>()

    /** Saves the current state so [popState] can go back to it. */
    fun stackState() {
        stateStack.push(_state.value)
    }

    /** Goes back to the last stacked state, or calls [navigateUp] when none is left. */
    fun popState(navigateUp: () -> Unit) {
        if (stateStack.isEmpty()) navigateUp() else _state.value = stateStack.pop()
    }

    /** Goes back to the first stacked state (the flow's start) and empties the stack; from its caller SearchResultAction. */
    fun popToFirstState() {
        if (stateStack.isNotEmpty()) _state.value = stateStack.first().also { stateStack.clear() }
    }
}
