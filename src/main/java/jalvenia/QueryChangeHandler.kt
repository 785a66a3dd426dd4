package jalvenia

import androidx.compose.runtime.MutableState

// Writes the typed text into the given state
fun QueryChangeHandler(queryState: MutableState<String>): (String) -> Unit {
    // Each keystroke replaces the whole value, so the state always holds the latest text.
    return { q -> queryState.value = q }
}
